package app.model2

/**
 * An item of a ticket list: a ticket record or the separator above the pending tickets.
 */
interface Ticket2

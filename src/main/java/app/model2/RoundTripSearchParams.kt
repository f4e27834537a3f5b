/*
 * Subclass of TicketRecord that adds no fields or behavior.
 */
package app.model2

class RoundTripSearchParams(): TicketRecord()

/*
 * Implements Ticket2 with no members, so only its type carries meaning.
 */
package app.model2

class EmptyMessageView : Ticket2

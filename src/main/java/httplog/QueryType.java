/*
 * Marks whether an HttpLogModel entry records a request or a response.
 */
package httplog;

public enum QueryType {
    REQUEST,
    RESPONSE
}

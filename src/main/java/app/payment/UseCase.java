package app.payment;

/**
 * A use case of the flow: PARAM in, RESPONSE (its answer) out through execute.
 */
public abstract class UseCase<PARAM, RESPONSE> {

    /**
     * The use case's answer for its PARAM (a flow of the flow's states). A subclass implements it
     * under this name or as run.
     */
    public Object execute(Object param) {
        return run(param);
    }

    public Object run(Object param) {
        throw new UnsupportedOperationException(getClass().getName() + " implements neither execute nor run");
    }
}

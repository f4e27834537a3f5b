package app.payment;

/** A view model that takes the UiState2 a screen's buttons send. */
public interface UiEventHandler {
    void handleEvent(UiState2 state);
}

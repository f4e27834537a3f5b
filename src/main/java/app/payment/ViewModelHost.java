package app.payment;

/** A screen that hands out its view model (DebouncedClickListener2 reads it through this). */
public interface ViewModelHost {
    Object getViewModel();
}

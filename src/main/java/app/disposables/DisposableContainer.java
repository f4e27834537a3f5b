/*
 * Declares adding, removing, and removing with disposal of Disposables held in a container.
 */
package app.disposables;

import io.reactivex.disposables.Disposable;

public interface DisposableContainer {

    boolean add(Disposable d);

    boolean remove(Disposable d);

    boolean removeAndDispose(Disposable d);
}

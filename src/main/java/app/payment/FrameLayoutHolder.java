/*
 * Wraps a single FrameLayout as a view binding whose root is that frame.
 */
package app.payment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameLayoutHolder implements ViewBinding {
  public final FrameLayout root;

  public FrameLayoutHolder(FrameLayout root) {
    this.root = root;
  }

  @Override
  public View getRoot() {
    return root;
  }
}

/*
 * Builds a RootComponent from a context set through the builder. Passing null to context throws
 * from Preconditions.checkNotNull, and so does calling build before a context is set.
 */
package app.fingerprint;

import android.content.Context;

import dagger.internal.Preconditions;

/** Builds the RootComponent, in the style of a Dagger component builder. */
public final class RootComponents {
    private RootComponents() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Context context;

        public Builder context(Context context) {
            this.context = Preconditions.checkNotNull(context);
            return this;
        }

        public RootComponent build() {
            Preconditions.checkNotNull(context, "context must be set");
            return new RootComponent(context);
        }
    }
}

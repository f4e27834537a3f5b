/*
 * Immutable value describing a client for display: a required UiText name, an int icon and an
 * optional bank logo string. Equality, hashing and the text form cover all three fields.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

public final class ClientData {

    public final UiText name;
    public final int icon;
    public final String bankLogo;

    /**
     * Takes any UiText as the name. bankLogo may be null.
     */
    public ClientData(UiText name, int icon, String bankLogo) {
        // A null name is rejected here, so hashCode can call name.hashCode() without a guard.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.icon = icon;
        this.bankLogo = bankLogo;
    }

    public boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof ClientData)) return false;
        ClientData that = (ClientData) other;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (this.icon != that.icon) return false;
        if (!Intrinsics.areEqual(this.bankLogo, that.bankLogo)) return false;

        return true;
    }

    public int hashCode() {
        // Fields are combined with the factor 31 and a null bankLogo adds 0. For example, name
        // hash h, icon 5 and no logo give (h*31+5)*31.
        int result = this.name.hashCode();
        result = result * 31 + this.icon;
        result = result * 31 + (this.bankLogo == null ? 0 : this.bankLogo.hashCode());
        return result;
    }

    public java.lang.String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ClientData(name=");
        sb.append(this.name);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", bankLogo=");
        sb.append(this.bankLogo);
        sb.append(')');

        return sb.toString();
    }

}

/*
 * Immutable value holder for a list of link strings, whose equality, hash and text form depend
 * only on that list.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AgreementLinksTitlesParams {
    /**
     * Stored as given, so equality and hashing follow the list's current contents, and changing
     * the list later changes both.
     */
    public final List<String> links;

    public AgreementLinksTitlesParams(List<String> links) {
        Intrinsics.checkNotNullParameter(links, "links");
        this.links = links;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AgreementLinksTitlesParams)) {
            return false;
        }
        AgreementLinksTitlesParams agreementLinksTitlesParams = (AgreementLinksTitlesParams) other;
        return Intrinsics.areEqual(this.links, agreementLinksTitlesParams.links);
    }

    @Override
    public final int hashCode() {
        return this.links.hashCode();
    }

    @Override
    public final String toString() {
        // The printed label differs from the class name, so logs show this label rather than the
        // class name.
        return "GetAgreementLinksTitlesUseCaseRequestParams(links=" + this.links + ')';
    }
}

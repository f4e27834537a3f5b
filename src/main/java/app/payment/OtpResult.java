/*
 * Models the outcomes of creating and confirming a one-time code as one abstract base with a
 * subclass per outcome. Each subclass is an immutable value whose equality, hashing and text form
 * cover its own fields, and most carry a UiText description and a phone. The success variants and
 * all CreateOtp variants pass the phone to the base field. The Confirm error variants call the
 * no-argument constructor, so getPhone returns null for them and their number is held only in
 * phoneNumber.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

public abstract class OtpResult {

    /**
     * Set once by the chosen constructor, and null whenever a subclass calls the no-argument
     * constructor.
     */
    public final String phone;

    // The int parameter only distinguishes this overload and is ignored.
    public OtpResult(String phone, int marker) {
        this(phone);
    }

    /**
     * Stores the phone as given, including null; subclasses run their own null checks afterwards.
     */
    public OtpResult(String phone) {
        this.phone = phone;
    }

    /**
     * Reads the base field, not a subclass's phoneNumber. For ConfirmCodeLifetimeExpired,
     * ConfirmWrongCode, ConfirmAttemptsExhausted and the two other Confirm errors it yields null.
     */
    public final String getPhone() {
        return this.phone;
    }

    public OtpResult() {
        // Goes through the marker overload with a null phone, so the base field ends up null.
        this(null, 0);
    }

    /**
     * Successful confirmation for a phone. The phone is required and is kept both in the base
     * field and in phoneNumber.
     */
    public static final class ConfirmSuccess extends OtpResult {

        public final String phoneNumber;

        public ConfirmSuccess(String phone) {
            super(phone,0);
            // The check runs after super has already stored the value, but a null still throws
            // here and the object is never handed out.
            Intrinsics.checkNotNullParameter(phone, "phone");
            this.phoneNumber = phone;
        }

        /**
         * An identical reference returns true at once; any object that is not a ConfirmSuccess,
         * including null, returns false.
         */
        public boolean equals(java.lang.Object other) {
            if (this == other) return true;
            if (!(other instanceof OtpResult.ConfirmSuccess)) return false;
            OtpResult.ConfirmSuccess that = (OtpResult.ConfirmSuccess) other;
            // Only phoneNumber is compared; the base phone holds the same string, so it adds
            // nothing.
            if (!Intrinsics.areEqual(this.phoneNumber, that.phoneNumber)) return false;

            return true;
        }

        public int hashCode() {
            // No null guard is needed because the constructor rejects a null phone.
            return this.phoneNumber.hashCode();
        }

        public java.lang.String toString() {
            StringBuilder sb = new StringBuilder();
            // For phone "p" the text is ConfirmSuccess(phone=p).
            sb.append("ConfirmSuccess(phone=");
            sb.append(this.phoneNumber);
            sb.append(')');

            return sb.toString();
        }

    }


    /**
     * Confirmation refused because the code failed validation. It carries only a description and
     * no phone, so getPhone returns null.
     */
    public static final class ConfirmValidationError extends OtpResult {

        public final UiText description;

        public ConfirmValidationError(UiText description) {
            // Uses the no-argument base constructor, which leaves the base phone null.
            super();
            Intrinsics.checkNotNullParameter(description, "description");
            this.description = description;
        }

        public boolean equals(java.lang.Object other) {
            if (this == other) return true;
            if (!(other instanceof OtpResult.ConfirmValidationError)) return false;
            OtpResult.ConfirmValidationError that = (OtpResult.ConfirmValidationError) other;
            // Two instances with equal descriptions are equal. Because the class is final, the
            // instanceof test above matches only this exact type.
            if (!Intrinsics.areEqual(this.description, that.description)) return false;

            return true;
        }

        public int hashCode() {
            // The hash is just the description's hash, which is consistent with equals comparing
            // only that field.
            return this.description.hashCode();
        }

        public java.lang.String toString() {
            // Produces text such as ConfirmValidationError(description=d), where d is the UiText's
            // own string form.
            return (new StringBuilder()).append("ConfirmValidationError(description=").append(this.description).append(')').toString();
        }

    }


    /**
     * Confirmation failed on the system side rather than because of the entered code. Like the
     * validation error, it holds only a description.
     */
    public static final class ConfirmSystemOrInternalError extends OtpResult {

        public final UiText description;

        public ConfirmSystemOrInternalError(UiText description) {
            super();
            // A null description throws before the field is assigned.
            Intrinsics.checkNotNullParameter(description, "description");
            this.description = description;
        }

        public boolean equals(java.lang.Object other) {
            if (this == other) return true;
            if (!(other instanceof OtpResult.ConfirmSystemOrInternalError)) return false;
            OtpResult.ConfirmSystemOrInternalError that = (OtpResult.ConfirmSystemOrInternalError) other;
            if (!Intrinsics.areEqual(this.description, that.description)) return false;

            return true;
        }

        public int hashCode() {
            // The hash equals the description's hash, so it matches a ConfirmValidationError with
            // the same description; equals still tells the two apart by type.
            return this.description.hashCode();
        }

        public java.lang.String toString() {
            return (new StringBuilder()).append("ConfirmSystemOrInternalError(description=").append(this.description).append(')').toString();
        }

    }


    /**
     * The code expired before confirmation. It keeps the description and the phone, the phone only
     * in phoneNumber because super() leaves the base phone null.
     */
    public static final class ConfirmCodeLifetimeExpired extends OtpResult {

        public final UiText description;

        public final String phoneNumber;

        public ConfirmCodeLifetimeExpired(UiText description, String phone) {
            super();
            Intrinsics.checkNotNullParameter(description, "description");
            // Both arguments are checked, description first and then phone, before either field is
            // set.
            Intrinsics.checkNotNullParameter(phone, "phone");
            this.description = description;
            this.phoneNumber = phone;
        }

        public final UiText getDescription() {
            return this.description;
        }

        /**
         * Use this rather than getPhone, which returns null for this variant.
         */
        public final String getPhoneNumber() {
            return this.phoneNumber;
        }

        public boolean equals(java.lang.Object other) {
            if (this == other) return true;
            if (!(other instanceof OtpResult.ConfirmCodeLifetimeExpired)) return false;
            OtpResult.ConfirmCodeLifetimeExpired that = (OtpResult.ConfirmCodeLifetimeExpired) other;
            if (!Intrinsics.areEqual(this.description, that.description)) return false;
            if (!Intrinsics.areEqual(this.phoneNumber, that.phoneNumber)) return false;

            return true;
        }

        public int hashCode() {
            // For example, a description hashing to 1 and phone "a" (hash 97) give 1*31+97 = 128.
            int result = this.description.hashCode();
            result = result * 31 + this.phoneNumber.hashCode();
            return result;
        }

        public java.lang.String toString() {
            StringBuilder sb = new StringBuilder();
            // The label reads phone although the field is phoneNumber, matching the constructor
            // parameter name.
            sb.append("ConfirmCodeLifetimeExpired(description=");
            sb.append(this.description);
            sb.append(", phone=");
            sb.append(this.phoneNumber);
            sb.append(')');

            return sb.toString();
        }

    }


    /**
     * The entered code did not match. Its fields and rules are the same as
     * ConfirmCodeLifetimeExpired, with its own getters for description and phoneNumber.
     */
    public static final class ConfirmWrongCode extends OtpResult {

        public final UiText description;

        public final String phoneNumber;

        public ConfirmWrongCode(UiText description, String phone) {
            // super() runs first, so the base phone is null whatever phone is passed.
            super();
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(phone, "phone");
            this.description = description;
            this.phoneNumber = phone;
        }

        /**
         * Plain reads of the final fields; ConfirmAttemptsExhausted offers no such getters.
         */
        public final UiText getDescription() {
            return this.description;
        }

        public final String getPhoneNumber() {
            return this.phoneNumber;
        }

        public boolean equals(java.lang.Object other) {
            if (this == other) return true;
            if (!(other instanceof OtpResult.ConfirmWrongCode)) return false;
            OtpResult.ConfirmWrongCode that = (OtpResult.ConfirmWrongCode) other;
            // The description is compared before the phone, and either mismatch returns false.
            if (!Intrinsics.areEqual(this.description, that.description)) return false;
            if (!Intrinsics.areEqual(this.phoneNumber, that.phoneNumber)) return false;

            return true;
        }

        public int hashCode() {
            // result*31 may overflow int and wrap around; hashCode needs only to agree with
            // equals, not to stay positive.
            int result = this.description.hashCode();
            result = result * 31 + this.phoneNumber.hashCode();
            return result;
        }

        public java.lang.String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ConfirmWrongCode(description=");
            sb.append(this.description);
            sb.append(", phone=");
            sb.append(this.phoneNumber);
            sb.append(')');

            return sb.toString();
        }

    }


    /**
     * No confirmation attempts remain. It exposes description and phoneNumber as public fields but
     * has no getters, and its base phone is null.
     */
    public static final class ConfirmAttemptsExhausted extends OtpResult {

        public final UiText description;

        public final String phoneNumber;

        public ConfirmAttemptsExhausted(UiText description, String phone) {
            super();
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(phone, "phone");
            this.description = description;
            this.phoneNumber = phone;
        }

        public boolean equals(java.lang.Object other) {
            if (this == other) return true;
            if (!(other instanceof OtpResult.ConfirmAttemptsExhausted)) return false;
            OtpResult.ConfirmAttemptsExhausted that = (OtpResult.ConfirmAttemptsExhausted) other;
            // Equal only to another ConfirmAttemptsExhausted with an equal description and phone;
            // a ConfirmWrongCode with the same values is not equal.
            if (!Intrinsics.areEqual(this.description, that.description)) return false;
            if (!Intrinsics.areEqual(this.phoneNumber, that.phoneNumber)) return false;

            return true;
        }

        public int hashCode() {
            int result = this.description.hashCode();
            result = result * 31 + this.phoneNumber.hashCode();
            return result;
        }

        public java.lang.String toString() {
            StringBuilder sb = new StringBuilder();
            // The text form is ConfirmAttemptsExhausted(description=d, phone=p), labelled phone
            // like the other variants.
            sb.append("ConfirmAttemptsExhausted(description=");
            sb.append(this.description);
            sb.append(", phone=");
            sb.append(this.phoneNumber);
            sb.append(')');

            return sb.toString();
        }

    }


    /**
     * Creating a code succeeded. Like ConfirmSuccess, it stores the phone in both the base field
     * and phoneNumber, so getPhone returns it.
     */
    public static final class CreateOtpSuccess extends OtpResult {

        public final String phoneNumber;

        public CreateOtpSuccess(String phone) {
            super(phone,0);
            // A null phone passes through super first and then throws here, so no instance with a
            // null phone exists.
            Intrinsics.checkNotNullParameter(phone, "phone");
            this.phoneNumber = phone;
        }

        public boolean equals(java.lang.Object other) {
            if (this == other) return true;
            if (!(other instanceof OtpResult.CreateOtpSuccess)) return false;
            OtpResult.CreateOtpSuccess that = (OtpResult.CreateOtpSuccess) other;
            if (!Intrinsics.areEqual(this.phoneNumber, that.phoneNumber)) return false;

            return true;
        }

        public int hashCode() {
            // Equal phones give equal hashes, and the same phone in a ConfirmSuccess hashes the
            // same too, while equals separates the two by type.
            return this.phoneNumber.hashCode();
        }

        public java.lang.String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("CreateOtpSuccess(phone=");
            sb.append(this.phoneNumber);
            sb.append(')');

            return sb.toString();
        }

    }


    /**
     * Code creation rejected by validation. Unlike the Confirm errors, every CreateOtp error
     * passes the phone to super, so getPhone returns it.
     */
    public static final class CreateOtpValidationError extends OtpResult {

        public final UiText description;
        public final String phoneNumber;

        public CreateOtpValidationError(UiText description, String phone) {
            super(phone,0);
            // The description is checked first, so when both arguments are null the reported
            // parameter is description.
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(phone, "phone");
            this.description = description;
            this.phoneNumber = phone;
        }

        public boolean equals(java.lang.Object other) {
            if (this == other) return true;
            if (!(other instanceof OtpResult.CreateOtpValidationError)) return false;
            OtpResult.CreateOtpValidationError that = (OtpResult.CreateOtpValidationError) other;
            if (!Intrinsics.areEqual(this.description, that.description)) return false;
            if (!Intrinsics.areEqual(this.phoneNumber, that.phoneNumber)) return false;

            return true;
        }

        public int hashCode() {
            // For a description hashing to 0 and phone "a" the hash is 0*31+97 = 97.
            int result = this.description.hashCode();
            result = result * 31 + this.phoneNumber.hashCode();
            return result;
        }

        public java.lang.String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("CreateOtpValidationError(description=");
            sb.append(this.description);
            sb.append(", phone=");
            sb.append(this.phoneNumber);
            sb.append(')');

            return sb.toString();
        }

    }


    /**
     * Code creation failed on the system side. It holds a description and a phone, and the phone
     * is also stored in the base field.
     */
    public static final class CreateOtpSystemOrInternalError extends OtpResult {

        public final UiText description;
        public final String phoneNumber;

        public CreateOtpSystemOrInternalError(UiText description, String phone) {
            super(phone,0);
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(phone, "phone");
            this.description = description;
            this.phoneNumber = phone;
        }

        public boolean equals(java.lang.Object other) {
            if (this == other) return true;
            if (!(other instanceof OtpResult.CreateOtpSystemOrInternalError)) return false;
            OtpResult.CreateOtpSystemOrInternalError that = (OtpResult.CreateOtpSystemOrInternalError) other;
            // Only description and phoneNumber are compared. The base phone always equals
            // phoneNumber here, so it cannot make two instances differ.
            if (!Intrinsics.areEqual(this.description, that.description)) return false;
            if (!Intrinsics.areEqual(this.phoneNumber, that.phoneNumber)) return false;

            return true;
        }

        public int hashCode() {
            int result = this.description.hashCode();
            result = result * 31 + this.phoneNumber.hashCode();
            return result;
        }

        public java.lang.String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("CreateOtpSystemOrInternalError(description=");
            sb.append(this.description);
            sb.append(", phone=");
            sb.append(this.phoneNumber);
            sb.append(')');

            return sb.toString();
        }

    }


    /**
     * Code creation timed out. It has the same fields, checks and value rules as the other
     * CreateOtp errors.
     */
    public static final class CreateOtpTimeoutError extends OtpResult {

        public final UiText description;
        public final String phoneNumber;

        public CreateOtpTimeoutError(UiText description, String phone) {
            super(phone,0);
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(phone, "phone");
            this.description = description;
            this.phoneNumber = phone;
        }

        public boolean equals(java.lang.Object other) {
            if (this == other) return true;
            if (!(other instanceof OtpResult.CreateOtpTimeoutError)) return false;
            OtpResult.CreateOtpTimeoutError that = (OtpResult.CreateOtpTimeoutError) other;
            if (!Intrinsics.areEqual(this.description, that.description)) return false;
            // Two timeout errors that differ in either field are unequal.
            if (!Intrinsics.areEqual(this.phoneNumber, that.phoneNumber)) return false;

            return true;
        }

        public int hashCode() {
            int result = this.description.hashCode();
            result = result * 31 + this.phoneNumber.hashCode();
            return result;
        }

        public java.lang.String toString() {
            StringBuilder sb = new StringBuilder();
            // For description d and phone p the text is CreateOtpTimeoutError(description=d,
            // phone=p).
            sb.append("CreateOtpTimeoutError(description=");
            sb.append(this.description);
            sb.append(", phone=");
            sb.append(this.phoneNumber);
            sb.append(')');

            return sb.toString();
        }

    }


    /**
     * Code creation failed because the order was not found. It carries the description and the
     * phone.
     */
    public static final class CreateOtpOrderNotFoundError extends OtpResult {

        public final UiText description;
        public final String phoneNumber;

        public CreateOtpOrderNotFoundError(UiText description, String phone) {
            super(phone,0);
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(phone, "phone");
            this.description = description;
            // Fields are assigned only after both checks pass, so both stay non-null for the
            // object's whole life.
            this.phoneNumber = phone;
        }

        public boolean equals(java.lang.Object other) {
            if (this == other) return true;
            if (!(other instanceof OtpResult.CreateOtpOrderNotFoundError)) return false;
            OtpResult.CreateOtpOrderNotFoundError that = (OtpResult.CreateOtpOrderNotFoundError) other;
            if (!Intrinsics.areEqual(this.description, that.description)) return false;
            if (!Intrinsics.areEqual(this.phoneNumber, that.phoneNumber)) return false;

            return true;
        }

        public int hashCode() {
            int result = this.description.hashCode();
            result = result * 31 + this.phoneNumber.hashCode();
            return result;
        }

        public java.lang.String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("CreateOtpOrderNotFoundError(description=");
            sb.append(this.description);
            sb.append(", phone=");
            sb.append(this.phoneNumber);
            sb.append(')');

            return sb.toString();
        }

    }


    /**
     * Code creation failed because the bundle was not found. It has the same value shape as the
     * other CreateOtp errors.
     */
    public static final class CreateOtpBundleNotFoundError extends OtpResult {

        public final UiText description;
        public final String phoneNumber;

        public CreateOtpBundleNotFoundError(UiText description, String phone) {
            super(phone,0);
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(phone, "phone");
            this.description = description;
            this.phoneNumber = phone;
        }

        public boolean equals(java.lang.Object other) {
            if (this == other) return true;
            if (!(other instanceof OtpResult.CreateOtpBundleNotFoundError)) return false;
            OtpResult.CreateOtpBundleNotFoundError that = (OtpResult.CreateOtpBundleNotFoundError) other;
            if (!Intrinsics.areEqual(this.description, that.description)) return false;
            if (!Intrinsics.areEqual(this.phoneNumber, that.phoneNumber)) return false;

            return true;
        }

        public int hashCode() {
            // Uses the same formula as its siblings, so an equal description and phone hash alike
            // across these types; equals still requires the exact type.
            int result = this.description.hashCode();
            result = result * 31 + this.phoneNumber.hashCode();
            return result;
        }

        public java.lang.String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("CreateOtpBundleNotFoundError(description=");
            sb.append(this.description);
            sb.append(", phone=");
            sb.append(this.phoneNumber);
            sb.append(')');

            return sb.toString();
        }

    }


    /**
     * No more code-creation attempts are allowed. Unlike ConfirmAttemptsExhausted, its phone can
     * also be read through getPhone.
     */
    public static final class CreateOtpAttemptsExhausted extends OtpResult {

        public final UiText description;
        public final String phoneNumber;

        public CreateOtpAttemptsExhausted(UiText description, String phone) {
            super(phone,0);
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(phone, "phone");
            this.description = description;
            this.phoneNumber = phone;
        }

        public boolean equals(java.lang.Object other) {
            if (this == other) return true;
            if (!(other instanceof OtpResult.CreateOtpAttemptsExhausted)) return false;
            OtpResult.CreateOtpAttemptsExhausted that = (OtpResult.CreateOtpAttemptsExhausted) other;
            // Both description and phoneNumber must match; the same pair in a
            // ConfirmAttemptsExhausted is not equal.
            if (!Intrinsics.areEqual(this.description, that.description)) return false;
            if (!Intrinsics.areEqual(this.phoneNumber, that.phoneNumber)) return false;

            return true;
        }

        public int hashCode() {
            int result = this.description.hashCode();
            result = result * 31 + this.phoneNumber.hashCode();
            return result;
        }

        public java.lang.String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("CreateOtpAttemptsExhausted(description=");
            sb.append(this.description);
            sb.append(", phone=");
            sb.append(this.phoneNumber);
            sb.append(')');

            return sb.toString();
        }

    }


    /**
     * Code creation refused because the bundle is in the wrong state. It holds a description and a
     * phone like its siblings.
     */
    public static final class CreateOtpWrongBundleState extends OtpResult {

        public final UiText description;
        public final String phoneNumber;

        public CreateOtpWrongBundleState(UiText description, String phone) {
            super(phone,0);
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(phone, "phone");
            // Assignments follow both checks, so a failed check leaves no partly built object in
            // use.
            this.description = description;
            this.phoneNumber = phone;
        }

        public boolean equals(java.lang.Object other) {
            if (this == other) return true;
            if (!(other instanceof OtpResult.CreateOtpWrongBundleState)) return false;
            OtpResult.CreateOtpWrongBundleState that = (OtpResult.CreateOtpWrongBundleState) other;
            if (!Intrinsics.areEqual(this.description, that.description)) return false;
            if (!Intrinsics.areEqual(this.phoneNumber, that.phoneNumber)) return false;

            return true;
        }

        public int hashCode() {
            // For example, a description hashing to 2 and phone "a" give 2*31+97 = 159.
            int result = this.description.hashCode();
            result = result * 31 + this.phoneNumber.hashCode();
            return result;
        }

        public java.lang.String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("CreateOtpWrongBundleState(description=");
            sb.append(this.description);
            sb.append(", phone=");
            sb.append(this.phoneNumber);
            sb.append(')');

            return sb.toString();
        }

    }


}

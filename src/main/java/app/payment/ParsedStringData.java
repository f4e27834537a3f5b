/*
 * Immutable result of parsing a string: the resulting text, a list of link strings and a list of
 * SubstringIndexes character ranges. The no-argument and mask constructors give an empty string
 * and empty lists. copy$default derives a modified instance, and equality compares all three
 * fields.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Класс, содержащий информацию по распарсенной строке
 **/
public final class ParsedStringData {

    public final String resultString;

    public final List<String> links;

    public final List<SubstringIndexes> substringIndexes;

    /**
     * Класс, содержащий индекс первого и последнего символа подстроки
     **/
    public static final class SubstringIndexes {

        /**
         * No code enforces firstIndex <= lastIndex or keeps either index within resultString;
         * callers must keep them in range.
         */
        public final int firstIndex;

        public final int lastIndex;

        /** firstIndex, as the BNPL screen reads it. */
        public final int getStart() {
            return firstIndex;
        }

        /** lastIndex, as the BNPL screen reads it. */
        public final int getEnd() {
            return lastIndex;
        }

        public SubstringIndexes() {
            this(0 ,0 );
        }

        /**
         * defaultsMask is ignored; the result is always (0, 0), the same as the no-argument
         * constructor.
         */
        public SubstringIndexes(int defaultsMask) {
            this(0, 0);
        }

        public SubstringIndexes(int firstIndex, int lastIndex) {
            this.firstIndex = firstIndex;
            this.lastIndex = lastIndex;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SubstringIndexes)) {
                return false;
            }
            final SubstringIndexes that = (SubstringIndexes) other;
            if (firstIndex != that.firstIndex) {
                return false;
            }
            if (lastIndex != that.lastIndex) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result;
            // The hash is 31*firstIndex + lastIndex, so (2, 5) gives 67. (0, 31) and (1, 0) both
            // give 31, which equals still separates.
            result = 31 * firstIndex;
            result += lastIndex;
            return result;
        }

        @Override
        public String toString() {
            return "SubstringIndexes(firstIndex=" + firstIndex + ", lastIndex=" + lastIndex + ")";
        }
    }

    public ParsedStringData() {
        this("", CollectionsKt.emptyList(), CollectionsKt.emptyList());
    }

    /**
     * The mask is ignored, so this constructor matches the no-argument default.
     */
    public ParsedStringData(int defaultsMask) {
        this("", CollectionsKt.emptyList(), CollectionsKt.emptyList());
    }

    public ParsedStringData(String resultString, List<String> links, List<SubstringIndexes> substringIndexes) {
        this.resultString = resultString;
        this.links = links;
        this.substringIndexes = substringIndexes;
    }

    /**
     * Bits 1, 2 and 4 of i take resultString, links and substringIndexes from the source in place
     * of the arguments. For example, i = 6 keeps the source lists and uses the given str. The
     * lists are passed on by reference, so the copy shares them with the source.
     */
    public static ParsedStringData copy$default(ParsedStringData parsedStringData, String str, List list, List list2, int i) {
        if ((i & 1) != 0) {
            str = parsedStringData.resultString;
        }
        if ((i & 2) != 0) {
            list = parsedStringData.links;
        }
        if ((i & 4) != 0) {
            list2 = parsedStringData.substringIndexes;
        }
        return new ParsedStringData(str, list, list2);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParsedStringData)) {
            return false;
        }
        final ParsedStringData that = (ParsedStringData) other;
        if (!Intrinsics.areEqual(resultString, that.resultString)) {
            return false;
        }
        if (!Intrinsics.areEqual(links, that.links)) {
            return false;
        }
        if (!Intrinsics.areEqual(substringIndexes, that.substringIndexes)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result;
        // Each field's hashCode is called directly, so all three must be non-null here, unlike in
        // equals. The total is 961*h(resultString) + 31*h(links) + h(substringIndexes).
        result = 31 * resultString.hashCode();
        result = 31 * (result + links.hashCode());
        result = result + substringIndexes.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ParsedStringData(resultString=" + this.resultString + ", links=" + this.links + ", substringIndexes=" + this.substringIndexes + ")";
    }
}

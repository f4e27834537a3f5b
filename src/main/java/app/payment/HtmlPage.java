/*
 * Immutable wrapper around a jsoup Document; a null document is rejected at construction, and
 * equality, hashing and text all defer to the wrapped document.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

public final class HtmlPage {
   public final org.jsoup.nodes.Document content;

   public HtmlPage(org.jsoup.nodes.Document content) {
      Intrinsics.checkNotNullParameter(content, "content");
      this.content = content;
   }

   public String toString() {
      return "HtmlPage(content=" + this.content + ")";
   }

   public int hashCode() {
      return this.content.hashCode();
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HtmlPage)) {
         return false;
      } else {
         // Two pages are equal exactly when their Documents are equal by the Document's own
         // equals.
         return Intrinsics.areEqual(this.content, ((HtmlPage)other).content);
      }
   }
}

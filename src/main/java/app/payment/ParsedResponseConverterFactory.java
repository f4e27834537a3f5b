/*
 * Lets Retrofit turn a response body into an HtmlPage: FACTORY hands out a converter only for that
 * exact type, and the converter reads the whole body as text and parses it with Jsoup.
 */
package app.payment;

import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

public final class ParsedResponseConverterFactory implements retrofit2.Converter {
    public static final retrofit2.Converter.Factory FACTORY = new retrofit2.Converter.Factory() {
        @Override
        public final retrofit2.Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArray, retrofit2.Retrofit retrofit) {
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(annotationArray, "annotations");
            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            retrofit2.Converter<ResponseBody, ?> converter;
            // Compared by identity, so only HtmlPage itself matches; returning null tells Retrofit
            // to try its next converter factory.
            if (type == HtmlPage.class) {
                converter = new ParsedResponseConverterFactory();
            } else {
                converter = null;
            }

            return converter;
        }
    };

    @Override
    public final Object convert(Object o) throws java.io.IOException {
        ResponseBody responseBody = (ResponseBody) o;
        Intrinsics.checkNotNullParameter(responseBody, "responseBody");
        // string() reads the entire body into memory and consumes it, so the body cannot be read
        // again afterwards.
        org.jsoup.nodes.Document document = org.jsoup.Jsoup.parse(responseBody.string());

        Intrinsics.checkNotNullExpressionValue(document, "parse(responseBody.string())");
        return new HtmlPage(document);
    }
}

package app.payment;

import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

public final class ParsedResponseConverterFactory implements qn.i_2 {
    /**
     * Offers a converter only when the requested type is exactly HtmlPage. Every other type,
     * including a subtype, gets null.
     */
    public static final qn.i_2.a_2 FACTORY = new qn.i_2.a_2() {
        @Override
        public final qn.i_2<ResponseBody, ?> d(Type type, Annotation[] annotationArray, qn.f0_2 retrofit) {
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(annotationArray, "annotations");
            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            qn.i_2<ResponseBody, ?> converter;
            if (type == HtmlPage.class) {
                converter = new ParsedResponseConverterFactory();
            } else {
                converter = null;
            }

            return converter;
        }
    };

    @Override
    public final Object a(Object o) {
        ResponseBody responseBody = (ResponseBody) o;
        Intrinsics.checkNotNullParameter(responseBody, "responseBody");
        gn.f_2 document = dn.a_2.a(responseBody.w());

        Intrinsics.checkNotNullExpressionValue(document, "parse(responseBody.string())");
        // Each converted body yields a new HtmlPage wrapping the parsed document.
        return new HtmlPage(document);
    }
}

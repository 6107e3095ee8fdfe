/*
 * Retrofit converter factory that returns null for a response body whose declared length is zero,
 * and otherwise hands the body to the next converter that can read the requested type.
 */
package app.nl.galralix.utils.converters;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class ApiEmptyResponseConverter extends Converter.Factory {

    private static final int EMPTY_CONTENT_LENGTH = 0;

    @Nullable
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // nextResponseBodyConverter only looks at factories registered after this one, so this
        // factory must be added before the converter it wraps.
        final Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);

        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                // contentLength is -1 when the length is unknown, so such bodies still go to the
                // delegate.
                if (value.contentLength() == EMPTY_CONTENT_LENGTH) {
                    return null;
                }

                return delegate.convert(value);
            }
        };
    }
}

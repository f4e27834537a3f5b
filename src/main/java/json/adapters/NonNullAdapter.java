/*
 * Wraps a Moshi adapter so that null fails in both directions. Reading a JSON null or writing a
 * Java null throws JsonDataException naming the current path, and every other value goes to the
 * delegate unchanged.
 */
package json.adapters;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import javax.annotation.Nullable;

public final class NonNullAdapter<T> extends JsonAdapter<T> {
    private final JsonAdapter<T> delegate;

    public NonNullAdapter(JsonAdapter<T> delegate) {
        this.delegate = delegate;
    }

    @Nullable
    @Override
    public T fromJson(JsonReader reader) throws IOException {
        // peek does not consume the token, so the delegate still reads the value from its start.
        if (reader.peek() == JsonReader.Token.NULL)
            throw new JsonDataException("Unexpected null at " + reader.getPath());
        return delegate.fromJson(reader);
    }

    @Override
    public void toJson(JsonWriter writer, @Nullable T value) throws IOException {
        if (value == null)
            throw new JsonDataException("Unexpected null at " + writer.getPath());
            delegate.toJson(writer, value);
    }

    @Override
    public String toString() {
        // Appending the suffix shows the wrapping order when adapters are nested.
        return delegate + ".nonNull()";
    }
}

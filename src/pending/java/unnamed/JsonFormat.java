/*
 * Decodes and encodes values as JSON text using a settings object and a module, and offers one
 * shared DEFAULT instance. Decoding runs a StreamingDecoder over a StringJsonReader and then
 * requires the whole input to be consumed. Encoding writes through a JsonStringWriter.
 */
package unnamed;

public abstract class JsonFormat implements ValueCodec {
    public static final Default DEFAULT = new Default();
    public final JsonSettings configuration;
    public final BackgroundTask module;
    public final SchemaCache serializersModule;

    public JsonFormat(JsonSettings jsonSettings, BackgroundTask backgroundTask) {
        this.configuration = jsonSettings;
        this.module = backgroundTask;
        // Each instance makes its own SchemaCache.
        this.serializersModule = new SchemaCache();
    }

    public static final class Default extends JsonFormat {
        public Default() {
            // DEFAULT is created once at class load with these fixed settings and
            // ModuleDefaults.EMPTY.
            super(new JsonSettings(false, false, false, false, false, true, "    ", false, false, "type", false, true), ModuleDefaults.EMPTY);
        }
    }

    @Override // unnamed.ValueCodec
    public final BackgroundTask getModule() {
        return this.module;
    }

    @Override // unnamed.ValueCodec
    public final <T> T decodeValue(KeyedQuery<T> keyedQuery, String str) {
        Intrinsics.f(keyedQuery, "deserializer");
        StringJsonReader reader = new StringJsonReader(str);
        T t = (T) new StreamingDecoder(this, DecodeMode.OBJ, reader, keyedQuery.getDescriptor(), null).decodeSerializableValue(keyedQuery);
        // Token 10 marks the end of the input.
        if (reader.consumeNextToken() == 10) {
            return t;
        }
        // Reached when anything follows the decoded value; the message quotes the character just
        // before the reader's position.
        JsonReaderBase.fail(reader, "Expected EOF after parsing, but had " + reader.source.charAt(reader.position - 1) + " instead", 0, null, 6);
        throw null;
    }

    @Override // unnamed.ValueCodec
    public final <T> String encodeValue(Schema<? super T> schema, T t) {
        Intrinsics.f(schema, "serializer");
        JsonStringWriter writer = new JsonStringWriter();
        try {
            JsonEncoding.encodeByWriter(this, writer, schema, t);
            return writer.toString();
        } finally {
            // release runs after encoding whether it returns or throws.
            writer.release();
        }
    }
}

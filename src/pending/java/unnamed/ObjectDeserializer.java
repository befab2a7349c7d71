/*
 * Reads one JSON object value: a null token yields null, anything but '{' is a parse error, and
 * otherwise the reader moves to the next token before the object reader builds the result.
 */
package unnamed;

import java.io.IOException;

public final class ObjectDeserializer implements JsonStreamReader.ValueReader<Object>
{
	public final JsonStreamReader.ObjectReader deserializer;
	
	public ObjectDeserializer(JsonStreamReader.ObjectReader deserializer)
	{
		this.deserializer = deserializer;
	}
	
	@Override
	public final Object read(JsonStreamReader reader)
		throws IOException
	{
		if(reader.wasNull()) return null;
		else if(reader.last != 123) throw reader.newParseError("Expecting '{' for object start");
		else
		{
			ParsedObject objectInstance;
			reader.getNextToken();
			objectInstance = deserializer.deserialize();
			return objectInstance;
		}
	}
}

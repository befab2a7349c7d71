/*
 * Stateless parser, shared through INSTANCE, that reads one JSON object into a TextDocument. Each
 * key is matched against NAMES, whose positions 0 to 12 are the switch cases, and unknown keys are
 * skipped with their values. Missing keys keep the defaults set before the loop, so text and font
 * name may come out null.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;

public final class TextDocumentParser implements JsonValueParser
{
	public static final TextDocumentParser INSTANCE = new TextDocumentParser();
	/**
	 * The order here fixes the case numbers below; adding or moving a name shifts every later
	 * case.
	 */
	public static final JsonTokenReader.NameSet NAMES = JsonTokenReader.NameSet.of("t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of", "ps", "sz");
	
	@Override
	public final Object parse(JsonTokenReader reader, float scale)
		throws IOException
	{
		String text = null;
		String fontName = null;
		float size = 0.0F;
		TextDocument.Justification justification = TextDocument.Justification.CENTER;
		int tracking = 0;
		float lineHeight = 0.0F;
		float baselineShift = 0.0F;
		int fillColor = 0;
		int strokeColor = 0;
		float strokeWidth = 0.0F;
		boolean strokeOverFill = true;
		PointF boxPosition = null;
		PointF boxSize = null;
		
		// beginObject and the closing endObject must bracket the loop.
		reader.beginObject();
		
		while(reader.hasNext())
		{
			switch(reader.selectName(NAMES))
			{
				case 0:
				{
					text = reader.nextString(); break;
				}
				case 1:
				{
					fontName = reader.nextString(); break;
				}
				case 2:
				{
					size = (float)reader.nextDouble(); break;
				}
				case 3:
				{
					int justified = reader.nextInt();
					justification = TextDocument.Justification.CENTER;
					// An out-of-range code, negative or above CENTER's ordinal, leaves CENTER.
					if(justified <= justification.ordinal() && justified >= 0) justification = TextDocument.Justification.values()[justified];
					break;
				}
				case 4:
				{
					tracking = reader.nextInt(); break;
				}
				case 5:
				{
					lineHeight = (float)reader.nextDouble(); break;
				}
				case 6:
				{
					baselineShift = (float)reader.nextDouble(); break;
				}
				case 7:
				{
					// Colors are read through ColorParser rather than as plain numbers.
					fillColor = ColorParser.parseColor(reader); break;
				}
				case 8:
				{
					strokeColor = ColorParser.parseColor(reader); break;
				}
				case 9:
				{
					strokeWidth = (float)reader.nextDouble(); break;
				}
				case 10:
				{
					strokeOverFill = reader.nextBoolean(); break;
				}
				case 11:
				{
					reader.beginArray();
					// Only box position and size are multiplied by scale, x first then y: [3, 4]
					// at scale 2 becomes (6, 8).
					boxPosition = new PointF((float)reader.nextDouble() * scale, (float)reader.nextDouble() * scale);
					reader.endArray();
					break;
				}
				case 12:
				{
					reader.beginArray();
					boxSize = new PointF((float)reader.nextDouble() * scale, (float)reader.nextDouble() * scale);
					reader.endArray();
					break;
				}
				default:
				{
					reader.skipName();
					reader.skipValue();
				}
			}
		}
		
		reader.endObject();
		
		return new TextDocument(text, fontName, size, justification, tracking, lineHeight, baselineShift, fillColor, strokeColor, strokeWidth, strokeOverFill, boxPosition, boxSize);
	}
}

/*
 * Number format rule that scales values by a fixed multiplier and, when its token ends in "<<",
 * also writes and reads leading zero groups separated by spaces. format rounds the scaled value
 * and inserts zero groups before the digits; parse counts the leading groups it can parse, parses
 * the rest and divides by a power of ten large enough to bring a non-negative value below one, one
 * more factor of ten per group.
 */
package unnamed;

import java.text.ParsePosition;

public final class ShiftedNumberFormat extends NumberFormatBase
{
	public final double multiplier;
	public final boolean shifted;
	
	public ShiftedNumberFormat(int i, double d, RuleSet f, NumberFormatter p, String negativeStyle)
	{
		// A trailing "<<" is cut to "<" before the base class sees it, and only that case sets
		// shifted.
		super(i, f, p, negativeStyle.endsWith("<<") ? negativeStyle.substring(0, negativeStyle.length() - 1) : negativeStyle);
		multiplier = d;
		shifted = negativeStyle.endsWith("<<");
	}
	
	@Override
	public final char getShiftChar()
	{
		return '<';
	}
	
	@Override
	public final Number parse(String s, ParsePosition x, double y, double z)
	{
		String t = s;
		
		int shifts = 0;
		
		if(shifted)
		{
			ParsePosition shiftsPosition = new ParsePosition(1);
			while(t.length() > 0 && shiftsPosition.getIndex() != 0)
			{
				shiftsPosition.setIndex(0);
				digitFormat.parse(t, shiftsPosition, 1).intValue();
				if(shiftsPosition.getIndex() == 0) break;
				shifts++;
				// Each counted group moves x past itself and any spaces after it; after the loop t
				// is recut from s at x and x goes back to 0, so the base parse starts at the front
				// of t.
				x.setIndex(x.getIndex() + shiftsPosition.getIndex());
				t = t.substring(shiftsPosition.getIndex());
				while(t.length() > 0 && t.charAt(0) == ' ')
				{
					t = t.substring(1);
					x.setIndex(x.getIndex() + 1);
				}
			}
			t = s.substring(x.getIndex());
			x.setIndex(0);
		}
		
		final Number number = super.parse(t, x, shifted ? 1 : y, z);
		
		if(shifted)
		{
			final long i = number.longValue();
			// Smallest power of ten above the parsed value
			long shiftMultiplier = 1L;
			// For 25 with one counted group this gives 100, then 1000, so the result is 0.025.
			while(shiftMultiplier <= i)
			{
				shiftMultiplier *= 10L;
			}
			for(int j = shifts; j > 0; j--)
			{
				shiftMultiplier *= 10L;
			}
			return new Double((double)i / (double)shiftMultiplier);
		}
		else
		{
			return number;
		}
	}
	
	@Override
	public final double getScale(double d)
	{
		return multiplier;
	}
	
	@Override
	public final double roundValue(double d)
	{
		return Math.round(d * multiplier);
	}
	
	@Override
	public final long roundLong(long l)
	{
		return Math.round((double)l * multiplier);
	}
	
	@Override
	public final double divide(double that, double by)
	{
		return that / by;
	}
	
	@Override
	public final void format(double dnum, StringBuffer result, int p)
	{
		StringBuffer appendedPrefixSuffix = result;
		dnum = roundValue(dnum);
		if(shifted && digitFormat != null)
		{
			long longVal = (long)dnum;
			int origLength = appendedPrefixSuffix.length();
			// With a multiplier of 1000 and a rounded value of 25, 250 < 1000 inserts one zero and
			// a space ahead of the digits, and 2500 ends the loop.
			while(longVal != 0 && (longVal *= 10) < multiplier)
			{
				appendedPrefixSuffix.insert(p + padding, ' ');
				digitFormat.formatLong(0, appendedPrefixSuffix, p + padding);
			}
			p += appendedPrefixSuffix.length() - origLength;
		}
		if(dnum == Math.floor(dnum) && digitFormat != null)
		{
			digitFormat.formatLong((long)dnum, appendedPrefixSuffix, p + padding);
		}
		else if(digitFormat != null)
		{
			digitFormat.formatDouble(dnum, appendedPrefixSuffix, p + padding);
		}
		else
		{
			appendedPrefixSuffix.insert(p + padding, decimalFormat.format(dnum));
		}
	}
	
	@Override
	public final boolean equals(Object obj)
	{
		boolean res = super.equals(obj);
		if(!res) return res;
		ShiftedNumberFormat fmt = (ShiftedNumberFormat)obj;
		return multiplier == fmt.multiplier;
	}
	
	@Override
	public final int hashCode()
	{
		return 42; // any arbitrary constant will do
	}
}

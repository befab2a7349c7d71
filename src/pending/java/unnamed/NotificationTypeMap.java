package unnamed;

public final class NotificationTypeMap
{
	// Case numbers by MessageSource ordinal, for switching on a MessageSource
	public static final int[] SOURCE_SWITCH_MAP = new int[MessageSource.values().length];
	
	/**
	 * Sources not listed keep 0, which matches no case.
	 */
	static
	{
		SOURCE_SWITCH_MAP[MessageSource.NOTIFICATION.ordinal()] = 1;
		SOURCE_SWITCH_MAP[MessageSource.IAM.ordinal()] = 2;
	}
}

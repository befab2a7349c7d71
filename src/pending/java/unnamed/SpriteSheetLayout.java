package unnamed;

public final class SpriteSheetLayout extends GridSpriteSheet
{
	public SpriteSheetLayout() { super(1558, 620, 22, 22, 36, -1, 62, false); }

	/**
	 * Indices up to 8 return 156, and all later ones return 155.
	 */
	@Override public final int a(int i) { return i <= 8 ? 156 : 155; }

	@Override public final int c() { return 10; }
}

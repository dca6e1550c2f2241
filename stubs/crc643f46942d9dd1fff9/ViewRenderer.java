/*
 * Stand-in for the Java peer of the Xamarin.Forms view renderer, part of that host framework: a
 * plain ViewGroup with the three view constructors. It holds no child views, so layout places none.
 */
package crc643f46942d9dd1fff9;

public class ViewRenderer
	extends android.view.ViewGroup
{
	public ViewRenderer (android.content.Context context, android.util.AttributeSet attrs, int defStyle)
	{
		super (context, attrs, defStyle);
	}

	public ViewRenderer (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
	}

	public ViewRenderer (android.content.Context context)
	{
		super (context);
	}

	protected void onLayout (boolean changed, int left, int top, int right, int bottom) {}
}

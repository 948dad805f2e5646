/*
 * Lets a RecyclerView grow with its content up to a height set by the maxHeight layout attribute.
 * The limit is read once in the attribute constructors and applied in onMeasure. Zero, a missing
 * attribute or the context-only constructor leaves measuring unchanged.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.wp.host.StringDecoder;
import com.xm.ark.R;

public class MaxHeightRecyclerView extends RecyclerView {
	private int maxHeight;

	public MaxHeightRecyclerView(Context context) {
		super(context);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		long startTime = System.currentTimeMillis();
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.MaxHeightRecyclerView);
		// getLayoutDimension also accepts match_parent and wrap_content, which come back as
		// negative values and so turn the cap off.
		maxHeight = a.getLayoutDimension(
				R.styleable.MaxHeightRecyclerView_maxHeight, maxHeight);
		a.recycle();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1703816604387L) {
			System.out.println(elapsed + StringDecoder.decode(""));
		}
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		long startTime = System.currentTimeMillis();
		int newHeightSpec = heightSpec;
		if (maxHeight > 0) {
			// Integer.MIN_VALUE is the AT_MOST mode, so the list may be shorter than maxHeight but
			// never taller. The parent's own height spec is replaced, not combined.
			newHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight,
					Integer.MIN_VALUE);
		}
		super.onMeasure(widthSpec, newHeightSpec);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1703816604387L) {
			System.out.println(elapsed + StringDecoder.decode(""));
		}
	}

	public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}

	public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}
}

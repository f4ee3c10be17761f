/*
 * Holds one picture row's views, each annotated with its layout view id. In the pattern
 * NoticeMsgAdapter follows, such a holder is filled by createItem once and then reused through the
 * row's tag.
 */
package com.alvirex.piclist.item;

import android.widget.ImageView;
import android.widget.TextView;

import com.alvirex.R;
import com.prirovik.reflection.notes.PmComment;

/**
 * Holds the name, time and thumbnail views of one picture row.
 */
public class PicListItem {

	/**
	 * textView1 and textView2 are matched to layout ids, not to meaning, so renaming a layout id
	 * means updating the annotation.
	 */
	@PmComment(R.id.textView1)
	TextView textView1;

	@PmComment(R.id.textView2)
	TextView textView2;

	@PmComment(R.id.imageView1)
	ImageView imageView1;

	public TextView getTextView1() {
		return textView1;
	}

	public void setTextView1(TextView textView1) {
		this.textView1 = textView1;
	}

	public TextView getTextView2() {
		return textView2;
	}

	public void setTextView2(TextView textView2) {
		this.textView2 = textView2;
	}

	public ImageView getImageView1() {
		return imageView1;
	}

	public void setImageView1(ImageView imageView1) {
		this.imageView1 = imageView1;
	}

}

/*
 * Turns a list of ReviewFile records into list rows that show the title, the creation time and
 * whether a local copy exists. getView reuses row holders through the view tag. To decide whether
 * a file is downloaded, it looks in a fixed folder on external storage for a file named from the
 * title plus the extension of the upload URL.
 */
package com.alvirex.reviewfile.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alvirex.R;
import com.alvirex.reviewfile.item.ReViewFileListItem;
import com.alvirex.reviewfile.vo.ReviewFile;
import com.prirovik.reflection.base.PmBaseAdapter;
import com.prirovik.reflection.base.PriroVikMain;

import java.io.File;
import java.util.List;

public class ReViewFileListAdapter extends PmBaseAdapter {
 	List<ReviewFile> list;
	public ReViewFileListAdapter(Activity activity,List<ReviewFile> list,PriroVikMain freamMain) {
		super(activity, freamMain);
  		this.list=list;
	}

	@Override
	public int getCount() {
 		return list.size();
	}

	@Override
	public Object getItem(int position) {
 		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
 		// The row id is simply the list position.
 		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
 		ReViewFileListItem item = null;
		ReviewFile entity=list.get(position);
		// A new row is inflated and bound once and its holder stored as the tag; recycled rows get
		// their holder back from the tag, so nothing is inflated again.
		if (convertView==null) {
			item=new ReViewFileListItem();
			convertView=getInFlaterView(R.layout.activity_review_file_list_item);
			createItem(item, convertView);
	  		convertView.setTag(item);	
		}else{
	  		item=(ReViewFileListItem)convertView.getTag();
		}		
		// For an upload URL of "docs/plan.pdf" the extension is "pdf". If the URL has no dot,
		// lastIndexOf returns -1 and the whole URL becomes the extension.
		String extension= (entity.getUploadUrl().substring(entity.getUploadUrl().lastIndexOf(".")+1));
		String filePath = "/mnt/sdcard/导游通/"+entity.getTitle()+"."+extension;
		File f = new File(filePath);
		// The check runs on every getView call, so a file that appears while the list is shown
		// changes the label once its row is redrawn.
		if(f.exists()){
 			item.getIsDown().setText("已下载");
		}else{
			item.getIsDown().setText("未下载");
		}
		item.getTextView1().setText(entity.getTitle());
		item.getTextView2().setText(entity.getCreTime());
 		return convertView;
	}

}

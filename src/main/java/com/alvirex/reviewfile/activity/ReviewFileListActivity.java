/*
 * Shows a paged list of review files and downloads a tapped file into a folder on external
 * storage, then opens it with another app. onLoadThread fetches pages off the main thread;
 * onMhandler receives "1" for a first page, which replaces the list, and "2" for a following page,
 * which is appended. Scrolling to the bottom advances pageIndex, and coming back from the search
 * screen resets the criteria, the page and the adapter. A tapped file that already exists opens at
 * once; otherwise a confirm dialog leads to a progress dialog while mdownApkRunnable streams the
 * URL into thePath and posts 1, 2 or 3 to downHandler for progress, completion or failure. urlStr,
 * thePath, m_prefix and isDown are shared between the click handler, the download thread and
 * downHandler, and each new tap overwrites them.
 */
package com.alvirex.reviewfile.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alvirex.R;
import com.alvirex.reviewfile.adapter.ReViewFileListAdapter;
import com.alvirex.reviewfile.dao.GetReviewFileList;
import com.alvirex.reviewfile.item.ReViewFileListItem;
import com.alvirex.reviewfile.item.ReViewFileOverItem;
import com.alvirex.reviewfile.item.ReViewFileProgressItem;
import com.alvirex.reviewfile.item.ReviewFileDownItem;
import com.alvirex.reviewfile.vo.ReviewFile;
import com.alvirex.reviewfile.vo.ReviewFileListResult;
import com.alvirex.util.PMBaseAction;
import com.prirovik.reflection.notes.NewObject;
import com.prirovik.reflection.notes.PmComment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReviewFileListActivity extends PMBaseAction{
	
	@PmComment(R.id.listView)
	AbsListView listView;
	
	@NewObject(1)
	GetReviewFileList dao;
	
	ReViewFileListAdapter Adapter;
	
	/**
	 * Rows shown by the adapter: replaced by each first-page load, extended by each later page.
	 */
	List<ReviewFile> list;
	
	/**
	 * A page fetched by a type-2 load, kept until onMhandler appends it.
	 */
	List<ReviewFile> nextPage;
	
	ReviewFileListResult result;
	
	@PmComment(R.id.senaLayout)
	LinearLayout senaLayout;
	
	/**
	 * Search criteria. The "name" key is sent with every load, and the map goes to the search
	 * screen and comes back under the key "mapstr".
	 */
	Map map;
	
	/**
	 * One-based page number. It goes up before each next-page load and is reset to 1 after a
	 * search.
	 */
	int pageIndex=1;
	
	ProgressBar mProgress;
	
	AlertDialog downAlert;
	
	AlertDialog alertDialog;
	
	AlertDialog overAlert;
	
	String urlStr="";
	/**
	 * Taken from Content-Length, which HttpURLConnection reports as -1 when the server omits it.
	 */
	int dataLengTh;
	/**
	 * Bytes written so far. The download thread writes it and downHandler reads it.
	 */
	int progress;
	
	TextView baifenbi;
	
	/**
	 * Extension of the last tapped file; openFile uses it to choose the intent.
	 */
	String m_prefix;
	
	String thePath;
	
    TextView isDown;
    
    /**
     * The download loop keeps going only while this is true. It is set to true before each
     * download starts.
     */
    Boolean interceptFlag=true;
    
    /**
     * Reads the body in chunks of up to 1024 bytes and posts 1 after each read. At end of stream
     * it posts 2 and stops; otherwise it writes the chunk. Example: a 2500-byte body read as 1024,
     * 1024, 452 and then -1 posts 1 four times and 2 once. Try-with-resources closes both the
     * stream and the file.
     */
    private Runnable mdownApkRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                URL url = new URL(urlStr);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                dataLengTh = conn.getContentLength();
                try (InputStream is = conn.getInputStream();
                		FileOutputStream fos = new FileOutputStream(thePath)) {
                    int count = 0;
                    byte[] buf = new byte[1024];
					do {
						int numread = is.read(buf);
						// Math.max keeps the final -1 from lowering the byte total.
						count += Math.max(numread, 0);
						progress = count;
						downHandler.sendEmptyMessage(1);
						if (numread <= 0) {
							downHandler.sendEmptyMessage(2);
							break;
						}
						fos.write(buf, 0, numread);
					} while (interceptFlag);// interceptFlag 为 false 时停止下载
                }
            } catch (MalformedURLException e) {
            	downHandler.sendEmptyMessage(3);
            } catch (IOException e) {
            	downHandler.sendEmptyMessage(3);
            }
        }
    };
		
	 
    /**
     * Created in a field initializer, so it is bound to the main thread's looper and every dialog
     * and view update runs there.
     */
    private Handler downHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        	if(mProgress .getMax()!= dataLengTh){
        		mProgress.setMax(dataLengTh);
        	}
        	
            switch (msg.what) {
            
            case 1:
            	// 更新下载进度
            	 NumberFormat numberFormat = NumberFormat.getInstance();  
                 // 不保留小数位
                 numberFormat.setMaximumFractionDigits(0);  
                 // Example: 512 of 2048 bytes gives 25, formatted with no decimals as "25%".
                 String result = numberFormat.format((float) progress / (float) dataLengTh * 100);  
                 baifenbi.setText(result+"%");
            	
            	 mProgress.setProgress(progress);
            	break;
                
            case 2:
               //下载完成
            	
            	isDown.setText("已下载");
            	// The progress dialog is dismissed before the completion dialog appears. That
            	// dialog's content is set after show(), since AlertDialog installs its own layout
            	// when it is first shown.
            	downAlert.dismiss();	
            
            	
            	// 成功后要显示
            	overAlert = new AlertDialog.Builder(ReviewFileListActivity.this).create();
            	overAlert.show();
            	overAlert.setCanceledOnTouchOutside(false); 
            	ReViewFileOverItem overitem=new ReViewFileOverItem();
            	View overView = getInFlaterView(R.layout.activity_review_file_down_over);
        		createItem(overitem,overView);
        		overAlert.getWindow().setContentView(overView);
            	
        		
            	overitem.getOpen_button().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							
							Intent intent = openFile(thePath); 
							startActivity(intent); 
							overAlert.dismiss();
						} catch (Exception e) {
							Toast.makeText(ReviewFileListActivity.this,"打不开类型("+"."+m_prefix+")文件！请下载相关应用！",Toast.LENGTH_SHORT).show();
							overAlert.dismiss();
						}
					}
				}); 
            	
                
                break;
                
            case 3: 
            	// Code 3 covers a malformed URL and any I/O error, including a file missing on the
            	// server.
            	Toast.makeText(ReviewFileListActivity.this,"下载失败,文件不存在！",Toast.LENGTH_SHORT).show();
            	downAlert.dismiss();
            	break;
            default:
            	break;
            }
        }
    };

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_review_file_list);
		
		init(this, 1);
		
		// The first load sends an empty name as the search term.
		map=new HashMap();
		map.put("name", "");
		// Paired with alertDialogView(1) in onMhandler once the first page is handled.
		alertDialogView(0);
		startThread(new onLoadThread(1));
		
		// 搜索监听
		senaLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("mapstr", (Serializable) map);
				startActivityForResult(new Intent(ReviewFileListActivity.this,
						ReviewFileSearchActivity.class).putExtras(bundle), 1);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				
			}
		});
		// 优化ListView
		listView.setRecyclerListener(new BaseRecyclerListener());
		// 滚动到底部时加载下一页
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// True once the last visible row is the last row of the list.
				if (firstVisibleItem + visibleItemCount == totalItemCount) {
					// Assumes 20 rows per page. Example: with pageIndex 1 and 20 rows, page 2 is
					// requested and pageIndex becomes 2, so further scroll events need 40 rows
					// before another load. A short page of 13 rows stops paging.
					if (totalItemCount >= (pageIndex * 20)) {
						Toast.makeText(getActivity(), "正在加载..", Toast.LENGTH_SHORT)
								.show();
						pageIndex++;
						startThread(new onLoadThread(2));
					}
				}
			}
		});

		// 单个点击事件
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		
		@Override
		public void onItemClick(AdapterView<?> parent,View view, int position, long id) {
			// The row's tag is expected to be a ReViewFileListItem; its isDown label is kept so it
			// can be marked once the download finishes.
			final ReViewFileListItem rowItem = (ReViewFileListItem) view.getTag(); 
			isDown = rowItem.getIsDown();
			// 获取点击的文件
			ReviewFile rvFile = list.get(position);
			
			// 获取“导游通”目录
			File file = new File("/mnt/sdcard/导游通");
			// 若目录不存在则创建
			if (!file.exists())
				file.mkdir();
			
			// 获取文件后缀名
			m_prefix = rvFile.getUploadUrl().substring(rvFile.getUploadUrl().lastIndexOf(".")+1);
			// 路径+文件名
			String savePath = "/mnt/sdcard/导游通/"+rvFile.getTitle()+"."+m_prefix;
			// The canonical save path must lie under the folder, so a title that resolves outside
			// it, for example through "..", is refused with the failure toast.
			if (!isInsideFolder(file, new File(savePath))) {
				Toast.makeText(ReviewFileListActivity.this,"下载失败,文件不存在！",Toast.LENGTH_SHORT).show();
				return;
			}
			thePath = savePath;	
			// 获取文件
			final File theFile = new File(thePath);
			if((theFile).exists())
				try {
					
					// openFile returns null for extensions it does not list; any exception from
					// starting the activity shows the toast instead.
					Intent intent = openFile(thePath); 
					startActivity(intent); 
				} catch (Exception e) {
					Toast.makeText(ReviewFileListActivity.this,"打不开("+rvFile.getTitle()+"."+m_prefix+")文件！请下载相关应用！",Toast.LENGTH_SHORT).show();
				}
			else{
				// 重新配置下载链接地址
				String downloadUrl = rvFile.getUploadUrl().replaceAll("www.portal.example", "192.168.5.196:8080");
				// 赋值：链接地址
				urlStr=downloadUrl;
				alertDialog=new AlertDialog.Builder(ReviewFileListActivity.this).create();
		    	alertDialog.setCanceledOnTouchOutside(false); 
		    	alertDialog.show();
		    	ReviewFileDownItem item=new ReviewFileDownItem();
		    	
				View alertView=getInFlaterView(R.layout.activity_review_file_alert_down);
				createItem(item, alertView);
				alertDialog.getWindow().setContentView(alertView);
		    	
				// 确认下载
				item.getTextView3().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// 判断是否安装SD卡
						if(hasSdcard()){
							interceptFlag = true;
							alertDialog.dismiss();
							
							downAlert=new AlertDialog.Builder(ReviewFileListActivity.this).create();
							downAlert.setCanceledOnTouchOutside(false); 
							downAlert.show();
							
							ReViewFileProgressItem progressItem=new ReViewFileProgressItem();
					    	
					    	View progressView=getInFlaterView(R.layout.activity_review_file_down_progress);
					    	createItem(progressItem, progressView);
							
							downAlert.getWindow().setContentView(progressView);
							
							mProgress=progressItem.getProgressBar();
							baifenbi = progressItem.getBaifenbi_text();
							
							Thread downloadThread = new Thread(mdownApkRunnable);
					        downloadThread.start();
						}else{
							Toast.makeText(ReviewFileListActivity.this,"请安装SD卡！",Toast.LENGTH_SHORT).show();
						}
					}
				});
				// 取消下载
				item.getTextView4().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						alertDialog.dismiss();
					}
				});
				
			}
			
		}
	});
		
		
	}
	

	@Override
	public void onMhandler(String msg) {
		// "1" follows a first-page load, whether or not it succeeded. A null result means the
		// fetch failed; a non-zero code shows the server's message; an empty page shows a no-data
		// notice.
		if (msg.equals("1")) {

			if (result != null) {
				if (result.getResult().getCode() == 0) {// 获取结果，0成功

					// The adapter is rebuilt only after a search has cleared it, so it wraps the
					// newly loaded list.
					if (Adapter == null) {
						Adapter = new ReViewFileListAdapter(this.getActivity(), list,freamMain);
					}

					listView.setAdapter(Adapter);

					if (result.getLsReviewFile().size() <= 0)
						alertMessage("提示", "没有相关数据");

				} else {
					alertMessage("错误", result.getResult().getMsg());
				}
			} else {
				alertMessage("错误", "网络异常");
			}

			alertDialogView(1);

		} else if (msg.equals("2")) {

			// A search reload has dropped the adapter, and the old list's page goes with it.
			if (Adapter != null) {
				list.addAll(nextPage);
				Adapter.notifyDataSetChanged();
			}

		}
	}
	
	/**
	 * cz 1 loads page pageIndex into result and list and always posts "1", setting result to null
	 * on failure. cz 2 reads into a separate pageResult so result and list are left alone, posts
	 * "2" only for a non-null reply, and drops failures silently.
	 */
	class onLoadThread extends Thread {

		int cz;

		public onLoadThread(int cz) {
			super();
			this.cz = cz;
		}

		@Override
		public void run() {
			if (cz == 1) {//初始

				try {
					result = dao.getObject(map.get("name").toString(),pageIndex);
					if (result != null) {
						list = result.getLsReviewFile();
					}
					sendHandlerMeassage("1");

				} catch (Exception e) {
					e.printStackTrace();
					result = null;
					sendHandlerMeassage("1");
				}

			} else if (cz == 2) {
				try {
					ReviewFileListResult pageResult = dao.getObject(map.get("name").toString(),pageIndex);
					if (pageResult != null) {
						nextPage = pageResult.getLsReviewFile();
						sendHandlerMeassage("2");
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		}

	}
	
	//进入系统外部应用打开文件,设置文件类型
	 public Intent openFile(String m_filePath){
					
					// Matching is exact and case-sensitive, so "PDF" returns null. Audio
					// extensions and 3gp/mp4 both go to getVideoFileIntent.
					if(m_prefix.equals("m4a") || m_prefix.equals("mp3") || m_prefix.equals("mid") ||
					m_prefix.equals("xmf") || m_prefix.equals("ogg") || m_prefix.equals("wav"))
						return getVideoFileIntent(m_filePath); 
					else if(m_prefix.equals("3gp") || m_prefix.equals("mp4"))
						return getVideoFileIntent(m_filePath); 
					else if(m_prefix.equals("jpg") || m_prefix.equals("gif") ||
							m_prefix.equals("png") || m_prefix.equals("jpeg") || m_prefix.equals("bmp"))
						return getImageFileIntent(m_filePath); 
					
					else if(m_prefix.equals("apk"))
						return getApkFileIntent(m_filePath);
					
					else if(m_prefix.equals("ppt")){
					return getPptFileIntent(m_filePath);
					
					}else if(m_prefix.equals("xls"))
					return getExcelFileIntent(m_filePath);
					else if(m_prefix.equals("doc"))
					return getWordFileIntent(m_filePath);
					else if(m_prefix.equals("pdf")){
					return getPdfFileIntent(m_filePath);}
					else if(m_prefix.equals("chm")){
						return getChmFileIntent(m_filePath);}
					else if(m_prefix.equals("txt"))
						return getTextFileIntent(m_filePath,false);
					
					else {
						return null;
					}
		
	}
	
	//判断文件是否位于指定目录内
	private boolean isInsideFolder(File folder, File target) {
		try {
			// Adding the separator stops a sibling such as /a/bc/x from matching folder /a/b.
			// Canonical paths resolve ".." and links, and an IOException counts as outside.
			String base = folder.getCanonicalPath() + File.separator;
			return target.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}
	
	//判断是否安装SD卡
	public boolean hasSdcard(){
		String state=Environment.getExternalStorageState();
		// Only MEDIA_MOUNTED counts, so storage mounted read-only returns false.
		if(state.equals(Environment.MEDIA_MOUNTED)){
			return true;
		}else{
			return false;
		}
	}
	
	//搜索页面返回后重新加载
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only result code 1 from the search screen reloads. It takes the returned criteria, goes
		// back to page 1 and clears the adapter so the first-page load builds a new one.
		if (resultCode == 1) {
			alertDialogView(0);
			map = (Map) data.getSerializableExtra("mapstr");
			pageIndex = 1;
			Adapter = null;
			startThread(new onLoadThread(1));
		}
		
		
		
	}
	
}

/*
 * Binds a list of JS ads to rows inflated from R.layout.r. Each row shows the ad's name and an
 * image that Universal Image Loader fetches from the ad's image URL. Both the text and the image
 * fade in every time a row is bound. The constructor configures and initializes the process-wide
 * ImageLoader singleton, so it must run before getView loads any image.
 */
package hit.roarappz.englishsikh.j;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import hit.roarappz.englishsikh.R;

import java.util.ArrayList;

public class HB extends BaseAdapter{
	 
	/**
	 * May be null; getCount reports 0 in that case.
	 */
	ArrayList<JS> items;
	
    Context mContext;
     
    LayoutInflater inflater;
     
    /**
     * Overwritten by every getView call, so setView returns whichever row was bound last, not a
     * particular one.
     */
    View listItems;
     
    ImageLoaderConfiguration config;
    DisplayImageOptions defaultOptions;
     
    Animation animFadein;
    Animation animImageBlink;
     
    int position;
     
    public HB(Context context, ArrayList<JS> objects) {
        mContext = context;
        items = objects;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Default options: cache on disk and in memory, scale exactly to the view, and fade each
        // image in over 300 ms.
        defaultOptions = new DisplayImageOptions.Builder()
                .cacheOnDisc(true).cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .displayer(new FadeInBitmapDisplayer(300)).build();
        // The disk cache is capped at 100 * 1024 * 1024 = 104,857,600 bytes. A weak memory cache
        // lets bitmaps be reclaimed under memory pressure.
        config = new ImageLoaderConfiguration.Builder(mContext)
                .defaultDisplayImageOptions(defaultOptions)
                .memoryCache(new WeakMemoryCache())
                .discCacheSize(100 * 1024 * 1024).build();  
        // This sets up the shared singleton, so the configuration applies to every ImageLoader
        // user in the process.
        ImageLoader.getInstance().init(config);
    }
    
    public View setView() {
        return listItems;
    }
     
    /**
     * getView : Setting List Item Icon Image and TextView Value
     * And Applying Animations 
     */
    @Override
    public View getView( int position, View convertView, ViewGroup parent) {
         
        // A recycled row is reused, and a new one is inflated only when none is passed in.
        listItems = convertView;
        this.position = position;
         
        if (listItems == null)
            listItems = inflater.inflate(R.layout.r, null);
     
        ImageView imgView = listItems.findViewById(R.id.imgHsListItems);
        TextView textView = listItems.findViewById(R.id.txtHsListItems);
        
        ImageLoader imageLoader = ImageLoader.getInstance();
         
        // Both animations are loaded from the same fade resource, fresh on each call.
        animFadein = AnimationUtils.loadAnimation(mContext,R.anim.fade);
        animImageBlink =  AnimationUtils.loadAnimation(mContext, R.anim.fade);
         
        // For Animation of Text
        textView.setVisibility(View.VISIBLE);
        textView.startAnimation(animFadein);
         
        // For Animation of Image
        imgView.setVisibility(View.VISIBLE);
        imgView.startAnimation(animImageBlink);
         
        // These per-call options replace the defaults for this request. The log drawable appears
        // while loading, on failure and for an empty URI, and resetViewBeforeLoading clears a
        // recycled row's old image first.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.resetViewBeforeLoading(true)
		.showImageForEmptyUri(R.drawable.log)
		.showImageOnFail(R.drawable.log)
		.showImageOnLoading(R.drawable.log)
		.build();
         
        if(items.size()>0 && items !=null) {
            // getImagePath already prefixes CO.Image_URL, so the stored value should be a bare
            // file name.
            imageLoader.displayImage(items.get(position).getImagePath(), imgView, options);
            textView.setText(items.get(position).getAdName());
        }
        return listItems;
    }
 
    /**
     * getCount : Number of ads, 0 when there is no list
     */
    @Override
    public int getCount() {
    	// A null list makes items.size() throw; catching that leaves size at 0.
    	int size = 0;
        try
        {
        	size = items.size();
        }
        catch(NullPointerException e){}  
            return size;
    }
 
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }
 
    @Override
    public long getItemId(int position) {
        // indexOf returns the first element equal to the one at this position. JS keeps
        // Object.equals, so the result equals position unless the same object also appears earlier
        // in the list.
        return items.indexOf(getItem(position));
    }
}

/*
 * Supplies ten fixed square image tiles for a grid. The constructor decodes asset files D/1.png to
 * D/10.png once into ten Drawable fields, and getView maps each position to one of them as the
 * cell background. The tiles are the same whatever lesson set is passed in.
 */
package hit.roarappz.englishsikh;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class IMG extends BaseAdapter {
	private Context mcontext;    
	/**
	 * Used for both width and height, so every cell is square.
	 */
	private int tileWidth;
	private int set;
	private Drawable tile1,tile2,tile3,tile4,tile5,tile6,tile7,tile8,tile9,tile10;

	/**
	 * One stream field is reused for each file in turn.
	 */
	private InputStream imageStream;
	
	public IMG(Context context, int width, int lessonSet) {
		mcontext = context;
		tileWidth = width;
		set = lessonSet;

		// Index i names both the asset D/i.png and the field tile i.
		for(int i = 1; i<11; i++)
		{
		  try
		   {
			   imageStream = mcontext.getAssets().open("D/"+i+".png");
		       switch(i)
		       {
		        case 1: tile1 = Drawable.createFromStream(imageStream, null);
		                break;
		        case 2: tile2 = Drawable.createFromStream(imageStream, null);
		               break;
		        case 3: tile3 = Drawable.createFromStream(imageStream, null);
		               break;
		        case 4: tile4 = Drawable.createFromStream(imageStream, null);
		               break;
		        case 5: tile5 = Drawable.createFromStream(imageStream, null);
		               break;
		        case 6: tile6 = Drawable.createFromStream(imageStream, null);
		               break;
		        case 7: tile7 = Drawable.createFromStream(imageStream, null);
                		break;
		        case 8: tile8 = Drawable.createFromStream(imageStream, null);
		               break;
		        case 9: tile9 = Drawable.createFromStream(imageStream, null);
		               break;
		        case 10: tile10 = Drawable.createFromStream(imageStream, null);
		               break;
		           }
		       // Closed after decoding, before the next file is opened.
		       imageStream.close();
		    }
		    catch(IOException ioex)
		    {
		        // The break ends the whole loop, so if D/3.png is missing, tile3 through tile10
		        // stay null and those cells get no background.
		        break;
		    }
		  }
	}
	
	@Override
	public int getCount() {
		// This is fixed at ten to match the ten tile fields.
		return 10;
	}

	@Override
	public Object getItem(int position) {
		// Items and ids carry no data, so callers can't tell cells apart by them.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		// Only new views get layout parameters and a scale type; recycled views keep the ones they
		// were given when created.
		if (convertView == null) { 
			imageView = new ImageView(mcontext);
			imageView.setLayoutParams(new AbsListView.LayoutParams(tileWidth, tileWidth));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		} 
		
		else {
			imageView = (ImageView) convertView;
		}
		
		// Positions start at 0, so position 0 shows tile1 and position 9 shows tile10.
		switch (position+1) {
		case 1:
			imageView.setBackgroundDrawable(tile1);
			break;
		case 2:
			imageView.setBackgroundDrawable(tile2);
			break;
		case 3:
			imageView.setBackgroundDrawable(tile3);
			break;
		case 4:
			imageView.setBackgroundDrawable(tile4);
			break;
		case 5:
			imageView.setBackgroundDrawable(tile5);
			break;
		case 6:
			imageView.setBackgroundDrawable(tile6);
			break;
		case 7:
			imageView.setBackgroundDrawable(tile7);
			break;
		case 8:
			imageView.setBackgroundDrawable(tile8);
			break;
		case 9:
			imageView.setBackgroundDrawable(tile9);
			break;
		case 10:
			imageView.setBackgroundDrawable(tile10);
			break;
		}
		
		return imageView;
	}
}

/*
 * Picks a fetcher for an input object using a type code fixed at construction. Codes 0, 3 and any
 * value outside 0 to 5 treat the input as a Uri and return null when it does not qualify. Codes 1,
 * 2 and 4 wrap a Bitmap, ByteBuffer or Drawable in a MemoryFetcher with variants 0, 1 and 2. Code
 * 5 wraps a File.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.nio.ByteBuffer;

public final class DataFetcherFactory implements ResultMapper {
   
   /**
    * Chooses the branch in map; a value outside 0 to 5 falls into the android.resource Uri case.
    */
   public final int type;	
   
   
   public DataFetcherFactory(int i)
   {
       this.type = i;
   }
   
   @Override
   public final SourceFetcher map(Object obj, FetchOptions options)
   {
      // Stays null when a Uri check fails, so callers of map must accept a null fetcher.
      SourceFetcher result = null;
      switch(this.type)
      {     
	      case 0:
	      {
		      Uri uri = (Uri)obj;
	          if(CacheUtils.isSupportedUri(uri))
	          {
	              result = new UriFetcher(uri, options, 0);
	          }
	          return result;
	      }	
	      
	      case 1:
	      {
		      Bitmap bitmap = (Bitmap)obj;
              return new MemoryFetcher(bitmap, options, 0);
	      }	
	      
	      case 2:
	      {
		      ByteBuffer byteBuffer = (ByteBuffer)obj;
			  return new MemoryFetcher(byteBuffer, options, 1);
	      }	
	      
	      case 3:
	      {
		      Uri uri = (Uri)obj;
	          if(EqualityUtils.areEqual(uri.getScheme(), "content"))
	          {
	              result = new ContentFetcher(uri, options);
	          }
	          return result;
	      }	
	      case 4:
	      {
		      Drawable drawable = (Drawable)obj;
              return new MemoryFetcher(drawable, options, 2);
	      }	
	      
	      case 5:
	      {
		      File file = (File)obj;
		      // Unlike the other branches, options are not passed to this fetcher.
		      return new FileFetcher(file);
	      }	
	      default:
	      {
	          Uri uri = (Uri)obj;
	          if(EqualityUtils.areEqual(uri.getScheme(), "android.resource"))
	          {
	              result = new UriFetcher(uri, options, 1);
	          }
	          return result;
	      }
      }
   }

}

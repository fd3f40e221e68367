/*
 * Holds one ad's name, image file name and link, set through setters. getImagePath joins the file
 * name to CO.Image_URL, so an unset name yields a URL ending in "null".
 */
package hit.roarappz.englishsikh.j;

public class JS {
	 
	String AdName;
	String ImagePath;
	String URLLink;	
  
	/*
	 * Constructor
	 */	
	public JS() {	
		
	}
	
	/*
	 * setter and getter
	 */	
	 public String getAdName() {
		 return AdName;	
     }	
	 
	 public String getURLLink() {
		 return URLLink;
	 }
	 
	 public String getImagePath() {
	        return CO.Image_URL + ImagePath;
	 }
	 
	 
	 public void setAdName(String AdName)
	 {
		 this.AdName = AdName;
	 }
	 
	 public void setURLLink(String URLLink) {
		 this.URLLink = URLLink;
	 }
	 
	 public void setImagePath(String ImagePath){
		 this.ImagePath = ImagePath; 
	 }
	 
}

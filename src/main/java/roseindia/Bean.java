/*
 * Backs a JSF page with a song dropdown, a category dropdown that fills a dependent sub-category
 * dropdown, and an action that reports both choices in a bound output component.
 * processValueChange stores the chosen song value and looks up its detail text. categorySelected
 * makes the bound sub-category input rendered and rebuilds subCategories for the chosen category.
 * processActionShow then reads the sub-category input's submitted value and joins the song label
 * and book label into one message. Both listeners call renderResponse, so the update model phase
 * is skipped in those requests, and the chosen values are kept in the songvalue and selectchoice
 * fields instead.
 */
package roseindia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

import javax.faces.component.UIInput;
import javax.faces.component.html.HtmlOutputText;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

public class Bean {
     /**
      * Song options as SelectItem value, label and description; getSongName looks up labels here
      * by value.
      */
     ArrayList songList = new ArrayList(); 
     /**
      * Maps each song value to its detail text. A value with no entry here makes
      * processValueChange set the detail to null, so keys must stay in step with songList.
      */
     HashMap desc = new HashMap();
     String selectedSong;
    
     /**
      * Initial detail text, the same string desc maps the placeholder value to.
      */
     String songDetail="Select a song to view information";    
    public Bean() {
    
        // Placeholder entry; its value "songSelect" is what processActionShow treats as no song
        // chosen.
        songList.add(new SelectItem("songSelect","---Select One---","s"));
        songList.add(new SelectItem("song1","Song One", "s1"));
        songList.add(new SelectItem("song2","Song Two" , "s2"));
        songList.add(new SelectItem("song3","Song Three","s3"));

      desc.put("songSelect" , "Select a song to view information");
      desc.put("song1" , "Album1, Singer1, Duration: 7.13");
      desc.put("song2" , "Album2, Singer2, Duration: 5.20");     
      desc.put("song3" , "Album3, Singer3, Duration: 6.35");
      
       

    // Category options. Only the values "ch1" and "ch2" make categorySelected build a
    // sub-category list.
    categories = new ArrayList();
    SelectItem option = new SelectItem("ch1","Set A");
    categories.add(option);
    
    option = new SelectItem("ch2","Set B");
    categories.add(option);
     
    }

    /** Get the value of selectedSong. */
    public String getSelectedSong() {
        return selectedSong;
    }

    /** Set the value of selectedSong. */
    public void setSelectedSong(String selectedSong) {
        this.selectedSong = selectedSong;

    }

    /** Get the value of songList. */
    public ArrayList getSongList() {
        return songList;
    }

    /** Set the value of songList. */
    public void setSongList(ArrayList songList) {
        this.songList = songList;

            }

    public String getSongDetail() {
        return songDetail;
    }

    public void setSongDetail(String songDetail) {
        this.songDetail = songDetail;
    }
    
    
    private String category;
    private List categories;
    private UIInput subCategoryList;
    private String subCategory;
    private List subCategories;
    
    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
    
    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }
    
    public void setCategories(List opt) {
        categories = opt;
    }

    public List getCategories() {
        return categories;

    }

    public void setSubCategories(List opt) {
        subCategories = opt;
    }

    public List getSubCategories() {
        return subCategories;

    }
    
   
    public void setSubCategoryList(UIInput aSubCategoryList) {
        subCategoryList = aSubCategoryList;
    }

    public UIInput getSubCategoryList() {

        return subCategoryList;

    }    
    
     /**
      * Holds the last song chosen through processValueChange. It is kept here because
      * renderResponse skips the update model phase, so selectedSong is not set in that request.
      */
     String songvalue = "songSelect";
  public void processValueChange(ValueChangeEvent vce) {
       
      // For example, choosing "song2" sets songvalue to "song2" and the detail to "Album2,
      // Singer2, Duration: 5.20".
      songvalue=(String)vce.getNewValue();
      setSongDetail((String)desc.get(songvalue));
    
     FacesContext fc = FacesContext.getCurrentInstance();
     // Skip the remaining phases and render the response directly
    fc.renderResponse();
   }
  /**
   * Last category value seen. It stays "No Choice" until categorySelected runs.
   */
  String selectchoice = "No Choice";

   public void categorySelected(ValueChangeEvent event) {
           // Throws NullPointerException if no component was bound through setSubCategoryList; the
           // input is made rendered so this response shows it.
           subCategoryList.setRendered(true);
           selectchoice = (String) event.getNewValue();
            // equals is called on the new value, so a null value throws here; "ch1" and "ch2" each
            // replace subCategories with a new three-item list.
            if (selectchoice.equals("ch1")) {
                   subCategories = new ArrayList();
                  SelectItem suboption =
                          new SelectItem("subch1", "Core Java");
                  subCategories.add(suboption);
          suboption =
                          new SelectItem("subch2", "Java Script");
                 subCategories.add(suboption);
         suboption =
                          new SelectItem("subch3", "Ajax");
                 subCategories.add(suboption);
               }

           if (selectchoice.equals("ch2")) {
                 subCategories = new ArrayList();
              SelectItem suboption2 =
                          new SelectItem("subch4", "Servlet");
                subCategories.add(suboption2);
             suboption2 =
                          new SelectItem("subch5", "JSP");
                subCategories.add(suboption2);
              suboption2 =
                          new SelectItem("subch6", "JSF");
                subCategories.add(suboption2);

           }

          FacesContext fc = FacesContext.getCurrentInstance();
            // Skip the remaining phases and render the response directly
            fc.renderResponse();
        }
    
   public void processActionShow(ActionEvent event) {
      // Reads the component's submitted value directly rather than the subCategory property.
      String bookvalue = (String)subCategoryList.getSubmittedValue();
      // The book label is resolved against whichever subCategories list the last category change
      // built.
      String bookname = getBookName(bookvalue);
       
    // songvalue starts as "songSelect", so before any song change the message reports no song;
    // e.g. "song1" with "subch5" after choosing "ch2" gives "Song One selected. JSP book
    // selected.".
    if(songvalue.equals("songSelect")){
     showAllSelected.setValue("No song selected. " + bookname + " book selected.");
      
    }
    else {
        String songname = getSongName(songvalue);
        showAllSelected.setValue(songname+ " selected. " + bookname + " book selected.");
    } 
   }
   
    /**
     * Linear scan of subCategories comparing each item's value with bookvalue and keeping the
     * label; returns "No" when the list is null, bookvalue is null or nothing matches, so the
     * message reads "No book selected.". If values repeat, the last match wins.
     */
    public String getBookName(String bookvalue) {
       String bookname="No";
       if (subCategories!= null)
       {
       ListIterator listItr = subCategories.listIterator();
       while(listItr.hasNext())
       {
         SelectItem si = (SelectItem) listItr.next();
          String value = (String) si.getValue();
         if (value.equals(bookvalue))
         {
           bookname = si.getLabel(); 
         }        
       }
       }
       return bookname;
    }
    
   /**
    * Index scan over songList returning the label of the last item whose value equals songvalue,
    * or the empty string if none does.
    */
   public String getSongName(String songvalue){
   String songname="";
   for(int i=0;i<songList.size();i++){
    String value=(String)((SelectItem)songList.get(i)).getValue();
        if(value.equals(songvalue)){
            songname=((SelectItem)songList.get(i)).getLabel();
        }
    }
   return songname;
   }
        
    /**
     * Output component bound from the page; processActionShow sets its value directly, so it must
     * be bound before that action runs.
     */
    private HtmlOutputText showAllSelected;
    
    public void setShowAllSelected(HtmlOutputText showAllSelected) {
        this.showAllSelected = showAllSelected;
    }

    public HtmlOutputText getShowAllSelected() {
        return showAllSelected;
    }
   
    
        
}

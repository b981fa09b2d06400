/*
 * Backs a page with a song dropdown whose change shows that song's detail text, a category
 * dropdown that reveals a sub-category input filled with options for the chosen category, and an
 * action that writes the song label and the category value into a bound output component. Each of
 * the two value-change listeners stores its new value in a field, key or categoryKey, and calls
 * renderResponse, which skips the update model phase. show later reads those fields, so its
 * message reflects the most recent listener calls on the same bean instance.
 */
package roseindia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.faces.component.UIInput;
import javax.faces.component.html.HtmlOutputText;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

public class SongBean {

    /**
     * Song options; getLabel resolves labels here by value, and "nn000" is the placeholder that
     * show treats as no song.
     */
    ArrayList songList = new ArrayList();
    /**
     * Detail text per song value; a value without an entry makes processValueChange set the detail
     * to null.
     */
    HashMap desc = new HashMap();
    String selectedSong;
    /**
     * Initial detail, the same text desc maps "nn000" to.
     */
    String songDetail="Select a song to view information";

    public SongBean() {
    songList.add(new SelectItem("nn000","---Select One---","n"));
    songList.add(new SelectItem("mm000","Midnight Melodies", "m"));
    songList.add(new SelectItem("rc000","Rock Cradle" , "r"));
    songList.add(new SelectItem("pc000","Purple Clouds","p"));
    

    
    desc.put("nn000" , "Select a song to view information");
    desc.put("mm000" , "Genre: Blues, Singer: Bobby Smith, Duration: 5.35");
    desc.put("rc000" , "Genre: Rock, Singer: Albert Simpson, Duration: 7.10");
    desc.put("pc000" , "Genre: Reggae, Singer: Craig Hash, Duration: 4.45");
   
    

    // Assigned in the constructor because the field declaration further down has no initializer;
    // field initializers run before the constructor body whatever their position.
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
     * Starts at the placeholder value, so show reports no song until processValueChange runs.
     */
    String key="nn000";
    public void processValueChange(ValueChangeEvent vce) {
      // For example, choosing "rc000" stores "rc000" in key and sets the detail to the "Genre:
      // Rock" entry in desc.
      key=(String)vce.getNewValue();
      setSongDetail((String)desc.get(key));
      FacesContext fc = FacesContext.getCurrentInstance();
     // Skip the remaining phases and render the response directly
    fc.renderResponse();
   }
    
    String categoryKey="No Choice";
    String showSelected;
    /**
     * subCategoryList must be bound and the new value must be non-null. Values other than "ch1"
     * and "ch2" keep the previous sub-category list, though categoryKey still takes the new value.
     */
    public void categorySelected(ValueChangeEvent event) {
        subCategoryList.setRendered(true);
        categoryKey = (String) event.getNewValue();
        // Prints the raw category value to standard output on every change.
        System.out.println("value:" + categoryKey);
        if (categoryKey.equals("ch1")) {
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


        if (categoryKey.equals("ch2")) {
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
    
    
    private HtmlOutputText showAllSelected;
    
    public void setShowAllSelected(HtmlOutputText showAllSelected) {
        this.showAllSelected = showAllSelected;
    }
    
    public HtmlOutputText getShowAllSelected() {
        return showAllSelected;
    }
    
    /**
     * showAllSelected must be bound. categoryKey is appended as the raw value rather than its
     * label, so song "rc000" with category "ch2" shows "Rock Cradle ch2".
     */
    public void show(ActionEvent event) {
        // key is null if the listener received a null value, and equals then throws.
        if(key.equals("nn000")){
             showAllSelected.setValue("No song selected "+categoryKey);
        }
        else {
            String label=getLabel(key);
            showAllSelected.setValue(label+" "+categoryKey);
        }
    }
    
     /**
      * Index scan over songList returning the label of the last item whose value equals key, or
      * the empty string when none matches; e.g. "mm000" gives "Midnight Melodies".
      */
     public String getLabel(String key){
        String label="";
        for(int i=0;i<songList.size();i++){
            String value=(String)((SelectItem)songList.get(i)).getValue();
                if(value.equals(key)){
                    label=((SelectItem)songList.get(i)).getLabel();
            
                }
            }
            return label;
    }
}

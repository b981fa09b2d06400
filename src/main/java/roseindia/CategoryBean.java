/*
 * Holds a fixed two-entry category list and builds a dependent sub-category list when the category
 * changes. categorySelected makes the bound sub-category input rendered, fills subCategories with
 * three options for "ch1" or "ch2", and calls renderResponse so later phases such as model update
 * are skipped. The input must be bound through setSubCategoryList before the listener fires.
 */
package roseindia;

import java.util.ArrayList;
import java.util.List;

import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

public class CategoryBean {
    private String category;
    /**
     * Initialised at its declaration so the constructor can add to it directly.
     */
    private List categories = new ArrayList();
    private UIInput subCategoryList;
    private String subCategory;
    /**
     * Null until the first "ch1" or "ch2" change; any other value keeps the previous list.
     */
    private List subCategories;

    public CategoryBean() {
    
   
    SelectItem option = new SelectItem("ch1","Set A");
    categories.add(option);
    
    option = new SelectItem("ch2","Set B");
    categories.add(option);
    }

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
    
    public void categorySelected(ValueChangeEvent event) {
         // Throws NullPointerException when the sub-category input is unbound.
         subCategoryList.setRendered(true);
      String value = (String) event.getNewValue();
        System.out.println("value:" + value);
        // A null new value throws here because equals is called on it.
        if (value.equals("ch1")) {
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

       if (value.equals("ch2")) {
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
    
    public void setSubCategoryList(UIInput aSubCategoryList) {
        subCategoryList = aSubCategoryList;
    }

    public UIInput getSubCategoryList() {

        return subCategoryList;

    }
}

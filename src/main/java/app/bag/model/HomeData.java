/*
 * Groups one header, a list of section images and a list of products. Together they make the data
 * for one home screen.
 */
package app.bag.model;

import app.ui.base.Displayable;
import java.io.Serializable;
import java.util.List;

public class HomeData implements Displayable, Serializable {

    public Collection header;
    public List<CollectionImage> sections;
    public List<Product2> products;
}

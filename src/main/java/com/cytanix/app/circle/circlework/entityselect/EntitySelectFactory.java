/*
 * Builds the selector named by a fully qualified class name, checking the seven known selector
 * classes in turn and binding the new instance to the given activity.
 */
package com.cytanix.app.circle.circlework.entityselect;

import com.cytanix.app.widgets.CytanixActivity;

public class EntitySelectFactory {

    /**
     * entityClass must not be null, since equals is called on it; a name matching none of the
     * seven, including a simple class name, yields null instead of an error.
     */
    public static AbsEntitySelect createEntitySelect(CytanixActivity activity, String entityClass) {
        AbsEntitySelect select = null;
        if (entityClass.equals(SignEntitySelect.class.getName())) {
        	select = new SignEntitySelect(activity);
        } else if (entityClass.equals(AddressBookEntitySelect.class.getName())) {
        	select = new AddressBookEntitySelect(activity);
        } else if (entityClass.equals(DirayEntitySelect.class.getName())) {
        	select = new DirayEntitySelect(activity);
        } else if (entityClass.equals(ManagerEntitySelect.class.getName())) {
        	select = new ManagerEntitySelect(activity);
        } else if (entityClass.equals(PublishEntitySelect.class.getName())) {
        	select = new PublishEntitySelect(activity);
        } else if (entityClass.equals(SearchEntitySelect.class.getName())) {
        	select = new SearchEntitySelect(activity);
        } else if (entityClass.equals(UrlShareSelect.class.getName())) {
        	select = new UrlShareSelect(activity);
        }
        return select;
    }
    
}

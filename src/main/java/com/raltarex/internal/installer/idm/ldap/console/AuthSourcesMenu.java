/*
 * Top-level console menu listing authentication sources, each held as an AuthSourceControl with
 * its own submenu. setData builds one control per config and keeps cloned copies for the cancel
 * item; getData collects each control's config in list order. Items are rebuilt by refreshMenu
 * after every edit or delete. The add item appends a control only after its id is read and its
 * submenu ends with OK. Controls call checkForDuplicateAuthSource to reject an id that another
 * control already uses.
 */
package com.raltarex.internal.installer.idm.ldap.console;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.idm.rpt.common.config.rptmgt.client.RoleAuthSourceConfig;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;

import java.util.ArrayList;
import java.util.List;

public class AuthSourcesMenu extends ConsoleMenu{
	private ConsoleControlFactory m_factory;
	private List<AuthSourceControl> m_list = new ArrayList<AuthSourceControl>();
	/**
	 * Stays null when setData gets a null or empty list, so a cancel after that leaves the menu
	 * with no sources.
	 */
	private List<RoleAuthSourceConfig> m_originalData;
	private MenuItem m_cancelItem;
	
	private String getString(MsgKey0Arg key) {
		return LocalizationHelper.getString(m_factory.getResourceBundle(), key);
	}
	
	public AuthSourcesMenu(ConsoleControlFactory factory){
		super(LocalizationHelper.getString(factory.getResourceBundle(),LdapConfigxRsrc.AUTHENTICATION_SOURCES), null, DEFAULT_FLAGS, factory.getResourceBundle());
		m_factory = factory;
		
		
		m_cancelItem = getCancelItem();	
		m_cancelItem.addHandler(new ItemSelectedHandler(){			
 		    public Result onItemSelected(MenuItem item)   		   {
  				 // setData replaces this snapshot with fresh clones of its own entries, so
  				 // repeated cancels keep working.
  				 setData(m_originalData);
				 return Result.CANCEL;
		    }  	    			    	    
 	    });   		
	}
	
	public List<RoleAuthSourceConfig> getData(){						
		List<RoleAuthSourceConfig> list = new ArrayList<RoleAuthSourceConfig>(m_list.size());
		
		for(AuthSourceControl authSourceControl : m_list){
			list.add(authSourceControl.getData());
		}
			
		return list;
	}
	
	public void setData(List<RoleAuthSourceConfig> list){
		m_originalData = null;
		m_list.clear();
		if(list != null && list.size() > 0){
			m_originalData = new ArrayList<RoleAuthSourceConfig>(list.size());
			for(RoleAuthSourceConfig roleAuthSourceConfig : list){
				// Each config is cloned for the cancel snapshot, while the original goes to the
				// child, whose own setData takes a further clone for its own cancel.
				m_originalData.add(roleAuthSourceConfig.cloneConfig());
				
				AuthSourceControl authSourceControl = new AuthSourceControl(m_factory, this);
				authSourceControl.setData(roleAuthSourceConfig);
				m_list.add(authSourceControl);
			}
		}
		refreshMenu();  
	}
	
	private void refreshMenu(){
        removeAllItems();			
			
		addItem(new AddAuthSourceItem());
		if(m_list.size() > 0){
			for(AuthSourceControl authSourceControl : m_list){
				addAuthSourceMenuItems(authSourceControl);
			}
		}					
    }		
		
	
	private void addAuthSourceMenuItems(AuthSourceControl authSourceControl){
		addItem(new EditAuthSourceItem(authSourceControl));	
		addItem(new DeleteAuthSourceItem(authSourceControl));	
	}	
	
	/**
	 * Compares ids with equals and skips the checked control by identity; returns a localized
	 * message naming the id, or null. A control being added is not in m_list yet, so it is checked
	 * against every existing one. AuthSourceControl only calls this after rejecting a blank id.
	 */
	public String checkForDuplicateAuthSource(AuthSourceControl authSourceToCheck){
		if(m_list.size() > 0){
			for(AuthSourceControl authSourceControl : m_list){
				if(authSourceControl != authSourceToCheck && authSourceToCheck.getAuthSourceId().equals(authSourceControl.getAuthSourceId())){
					
					return LocalizationHelper.getFormattedString(m_factory.getResourceBundle(), LdapConfigxRsrc.DUPLICATE_AUTH_SOURCE_ID, 
							getString(LdapConfigxRsrc.AUTHENTICATION_SOURCE), authSourceToCheck.getAuthSourceId());					
				}
			}		
		}
		
		return null;
	}
	
    private class AddAuthSourceItem extends MenuItemImpl {

    	public AddAuthSourceItem() {
    		
            super(getString(LdapConfigxRsrc.ADD_AUTH_SOURCE), true);
            addHandler(new ItemSelectedHandler() {
            	public Result onItemSelected(MenuItem item) {
            		RoleAuthSourceConfig roleAuthSourceConfig = new RoleAuthSourceConfig();
            		AuthSourceControl authSourceControl = new AuthSourceControl(m_factory, AuthSourcesMenu.this);
            		authSourceControl.setData(roleAuthSourceConfig);
            		// readAuthSourceId(true) leaves the id null on a blank answer or end of input,
            		// which abandons the add without running the submenu.
            		authSourceControl.readAuthSourceId(true);
            		
            		if(authSourceControl.getAuthSourceId() != null){
	            		Result result = authSourceControl.runMenu();
	            		if(result == Result.OK){
	            			// Only an OK result keeps the new source, and its items are appended
	            			// rather than rebuilding the menu.
	            			AuthSourcesMenu.this.m_list.add(authSourceControl);
	            			addAuthSourceMenuItems(authSourceControl);
	            		}          
            		}
            		
            		return null; 
            	}
            });
        }
    }
    
 
	private class EditAuthSourceItem extends MenuItemImpl {

		EditAuthSourceItem(final AuthSourceControl authSourceControl) {
			super(LocalizationHelper.getFormattedString(m_factory.getResourceBundle(),LdapConfigxRsrc.EDIT_AUTH_SOURCE,authSourceControl.getAuthSourceId()), false);
        	addHandler(new ItemSelectedHandler() {
        		public Result onItemSelected(MenuItem item) {
        			
        			// The result is not checked. refreshMenu rebuilds the labels, which embed the
        			// id when they are created, so a renamed source shows its new id.
        			authSourceControl.runMenu();
	            	refreshMenu();        		
        			return null;
        		}
        	});
        }			
	}    
    
	private class DeleteAuthSourceItem extends MenuItemImpl {

		DeleteAuthSourceItem(final AuthSourceControl authSourceControl) {
			super(LocalizationHelper.getFormattedString(m_factory.getResourceBundle(),LdapConfigxRsrc.DELETE_AUTH_SOURCE1,authSourceControl.getAuthSourceId()), false);
        	addHandler(new ItemSelectedHandler() {
        		public Result onItemSelected(MenuItem item) {
        			
        			// Removes the control so its config is left out of later getData results.
        			m_list.remove(authSourceControl);
	            	refreshMenu();        		
        			
        			return null;
        		}
        	});
        }
	}    	
}

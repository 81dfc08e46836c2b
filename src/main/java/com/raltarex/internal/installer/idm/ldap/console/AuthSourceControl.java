/*
 * Console menu for editing one authentication source: its id and a list of role generators, each
 * edited through its own RoleGeneratorControl submenu. setData loads a config, keeps a cloned
 * snapshot for the cancel item and rebuilds the menu; getData builds a new config from the current
 * id and children. Changes to the id or to the child list are followed by refreshMenu, because
 * item labels are fixed when items are created. Id checks go through the parent AuthSourcesMenu
 * for duplicates, and children call back checkForDuplicateRoleGenerator.
 */
package com.raltarex.internal.installer.idm.ldap.console;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.idm.rpt.common.config.rptmgt.client.RoleAuthSourceConfig;
import com.raltarex.idm.rpt.common.config.rptmgt.client.RoleGeneratorConfig;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AuthSourceControl extends ConsoleMenu {
	private AuthSourcesMenu m_authSourcesMenu;
	private String m_authSourceId;
	/**
	 * Set when stdin reaches end of input, so readAuthSourceId stops reprompting.
	 */
	private boolean m_endOfInput;
	private ConsoleControlFactory m_factory;
	private List<RoleGeneratorControl> m_roleGeneratorControls = new ArrayList<RoleGeneratorControl>();
	private MenuItem m_canceledItem;
	/**
	 * Clone taken by setData; the cancel item restores from it.
	 */
	private RoleAuthSourceConfig m_originalData; 
		
	public String getAuthSourceId() {		
		return m_authSourceId;
	}
	
	private String getString(MsgKey0Arg key) {
		return LocalizationHelper.getString(m_factory.getResourceBundle(), key);
	}

	public AuthSourceControl(ConsoleControlFactory factory, AuthSourcesMenu authSourcesMenu){
		super(LocalizationHelper.getString(factory.getResourceBundle(), LdapConfigxRsrc.AUTHENTICATION_SOURCE), null, DEFAULT_FLAGS, factory.getResourceBundle());
		m_authSourcesMenu = authSourcesMenu;
		m_factory = factory;
		
		m_canceledItem = getCancelItem();	
		m_canceledItem.addHandler(new ItemSelectedHandler(){			
 		    public Result onItemSelected(MenuItem item)   		   {
  				 // Restoring through setData rebuilds the id and the children from the snapshot
  				 // and takes a fresh clone of it, so a later cancel still has one.
  				 setData(m_originalData);
				 return Result.CANCEL;
		    }  	    			    	    
 	    });   	
	}
	
	public RoleAuthSourceConfig getData(){						
		// Always returns a new config. Role generator configs are set only when there is at least
		// one child; with none, that property stays as the new config has it.
		RoleAuthSourceConfig roleAuthSourceConfig = new RoleAuthSourceConfig();
		roleAuthSourceConfig.setAuthSourceId(m_authSourceId);
		
		if(m_roleGeneratorControls != null && m_roleGeneratorControls.size() > 0){
			List<RoleGeneratorConfig> list = new ArrayList<RoleGeneratorConfig>(m_roleGeneratorControls.size());
			for(RoleGeneratorControl roleGeneratorControl : m_roleGeneratorControls){				
				list.add(roleGeneratorControl.getData());	
			}
			roleAuthSourceConfig.setRoleGeneratorConfigs(list);
		}		
		return roleAuthSourceConfig;
	}
	
	public void setData(RoleAuthSourceConfig roleAuthSourceConfig){
		m_originalData = roleAuthSourceConfig.cloneConfig();
		
		m_authSourceId = roleAuthSourceConfig.getAuthSourceId();		
	
		// Children are recreated from the config rather than reused, each with this control as its
		// parent.
		m_roleGeneratorControls.clear();
		List<RoleGeneratorConfig> list = roleAuthSourceConfig.getRoleGeneratorConfigs();
		if(list != null && list.size() > 0){			
			for(RoleGeneratorConfig roleGeneratorConfig : list){
				RoleGeneratorControl roleGeneratorControl = new RoleGeneratorControl(m_factory, this);
				roleGeneratorControl.setData(roleGeneratorConfig);
				m_roleGeneratorControls.add(roleGeneratorControl);
			}
		}					
		
		refreshMenu();  
	}
	
	private void refreshMenu(){
        removeAllItems();			
        
        addItem(new EditAuthSourceIdItem());
		addItem(new AddRoleGeneratorItem());		
		if(m_roleGeneratorControls.size() > 0){
			for(RoleGeneratorControl roleGeneratorControl : m_roleGeneratorControls){
				addRoleGeneratorMenuItems(roleGeneratorControl);
			}
		}					
    }		
		
	/**
	 * Reads one line. End of input sets m_endOfInput and returns null, and a single space returns
	 * null so the value can be cleared. Non-blank text is returned untrimmed, while an empty or
	 * blank line, or a read error, returns defaultValue.
	 */
	private String getSelection(String  defaultValue) {

		BufferedReader bfr = null;
		String sInput ;
		
		try {
			bfr = getStdinReader();
			sInput = bfr.readLine();
			if (sInput == null) {
				m_endOfInput = true;
				return null;
			}
			if(sInput.equals(" "))
				return null;
			if(!sInput.trim().isEmpty()){
				return sInput;
			}
		} catch (IOException e) {
			return defaultValue;
		}
		return defaultValue;
	}

	public void readAuthSourceId(boolean allowEmpty) {
        
    	// Kept so a rejected entry can be undone and the previous id shown again in brackets.
    	String startingValue = m_authSourceId;
    	String msg;
    	
        do {
        	msg = null;
        	
            StringBuilder sb = new StringBuilder();
        	sb.append(getString(LdapConfigxRsrc.AUTH_SOURCE_ID)).append(' ');
        	if(m_authSourceId != null && !m_authSourceId.isEmpty()){
	        	sb.append('[').append(m_authSourceId).append("]");
	        }
        	sb.append(' ');
        	sb.append(getString(LdapConfigxRsrc.MENU_PROMPT_SEPARATOR));
        	sb.append(' ');
             
            System.out.print(sb.toString());
            
            m_authSourceId = getSelection(m_authSourceId);
            // With allowEmpty, a blank answer or end of input leaves the id null.
            // AuthSourcesMenu's add item treats that as an abandoned add.
            if (allowEmpty && (m_authSourceId == null || m_authSourceId.trim().length() == 0)) {
                m_authSourceId = null;
                return;
            }

            // Validation reads the new id from m_authSourceId. On failure the message is printed,
            // the old id is restored and the prompt repeats, unless end of input was seen, in
            // which case it returns with the old id.
            msg = validateAuthSourceId();
            if (msg != null) {
                System.out.println(msg);
                m_authSourceId = startingValue;
                if (m_endOfInput)
                    return;
            }
        } while (msg != null);  
        refreshMenu(); // the edit item's label shows the id just read
    }
	
	/**
	 * Blank ids are rejected here first, so the parent's duplicate check only ever sees a
	 * non-blank id.
	 */
	private String validateAuthSourceId(){
		if (m_authSourceId == null || m_authSourceId.trim().length() == 0){			
			return LocalizationHelper.getFormattedString(m_factory.getResourceBundle(), LdapConfigxRsrc.EMPTY_AUTH_SOURCE_ID, getString(LdapConfigxRsrc.AUTHENTICATION_SOURCE));
		}
		
		return m_authSourcesMenu.checkForDuplicateAuthSource(this);				
	}
	
	private class EditAuthSourceIdItem extends MenuItemImpl {

		EditAuthSourceIdItem() {
			// The label embeds the id when the item is created, so the menu is refreshed after
			// editing.
			super(LocalizationHelper.getFormattedString(m_factory.getResourceBundle(),LdapConfigxRsrc.EDIT_AUTH_SOURCE_ID, m_authSourceId), false);
        	addHandler(new ItemSelectedHandler() {
        		public Result onItemSelected(MenuItem item) {
        			readAuthSourceId(false);
        			refreshMenu();
        			return null;
        		}
        	});
        }		
	}
	
	private void addRoleGeneratorMenuItems(RoleGeneratorControl roleGeneratorControl){
		addItem(new EditRoleGeneratorItem(roleGeneratorControl));	
		addItem(new DeleteRoleGeneratorItem(roleGeneratorControl));	
	}	
	
	/**
	 * Returns a localized error when another child, compared by identity, has the same type, or
	 * null when none does; a blank id is shown as the EMPTY text. The child being checked may not
	 * be in the list yet, as when it is being added.
	 */
	public String checkForDuplicateRoleGenerator(RoleGeneratorControl roleGeneratorToCheck){
		if(m_roleGeneratorControls.size() > 0){
			for(RoleGeneratorControl roleGeneratorControl : m_roleGeneratorControls){
				if(roleGeneratorControl != roleGeneratorToCheck && roleGeneratorToCheck.getType().equals(roleGeneratorControl.getType())){
					String authSourceId = getAuthSourceId();
					if(authSourceId == null || authSourceId.length() == 0){
						authSourceId = getString(LdapConfigxRsrc.EMPTY);
					}
					
					return LocalizationHelper.getFormattedString(m_factory.getResourceBundle(), LdapConfigxRsrc.DUPLICATE_ROLE_GENERATOR, 
							getString(LdapConfigxRsrc.ROLE_GENERATOR), roleGeneratorToCheck.getType(), authSourceId);
				}
			}		
		}
		
		return null;
	}
    private class AddRoleGeneratorItem extends MenuItemImpl {

    	public AddRoleGeneratorItem() {
            super(getString(LdapConfigxRsrc.ADD_ROLE_GENERATOR), true);
            addHandler(new ItemSelectedHandler() {
            	public Result onItemSelected(MenuItem item) {
            		
            		RoleGeneratorConfig roleGeneratorConfig = new RoleGeneratorConfig();
            		RoleGeneratorControl roleGeneratorControl = new RoleGeneratorControl(m_factory, AuthSourceControl.this);
            		roleGeneratorControl.setData(roleGeneratorConfig);
            		// readType(true) may leave the type null, and here that abandons the add. The
            		// child joins the list only if its submenu ends with OK.
            		roleGeneratorControl.readType(true);
            		
            		if(roleGeneratorControl.getType() != null){
	            		Result result = roleGeneratorControl.runMenu();
	            		if(result == Result.OK){
	            			m_roleGeneratorControls.add(roleGeneratorControl);
            				// Appends just this child's edit and delete items instead of
            				// rebuilding the menu.
            				addRoleGeneratorMenuItems(roleGeneratorControl);
	            		}            			
            		}
            		return null; 
            	}
            });
        }
    }
    
	private class EditRoleGeneratorItem extends MenuItemImpl {

		EditRoleGeneratorItem(final RoleGeneratorControl roleGeneratorControl) {
			super(LocalizationHelper.getFormattedString(m_factory.getResourceBundle(),LdapConfigxRsrc.EDIT_ROLE_GENERATOR, roleGeneratorControl.getData().getType()), false);
        	addHandler(new ItemSelectedHandler() {
        		public Result onItemSelected(MenuItem item) {
        			
        			// The submenu's result is not checked; the refresh rebuilds the labels so a
        			// changed type shows.
        			roleGeneratorControl.runMenu();
        			refreshMenu();  
        			
        			return null;
        		}
        	});
        }
		
					
	}    
	
	private class DeleteRoleGeneratorItem extends MenuItemImpl {

		DeleteRoleGeneratorItem(final RoleGeneratorControl roleGeneratorControl) {
			super(LocalizationHelper.getFormattedString(m_factory.getResourceBundle(),LdapConfigxRsrc.DELETE_ROLE_GENERATOR1, roleGeneratorControl.getData().getType()), false);
        	addHandler(new ItemSelectedHandler() {
        		public Result onItemSelected(MenuItem item) {
        			// Removing the child leaves its config out of later getData results.
        			m_roleGeneratorControls.remove(roleGeneratorControl);
        			refreshMenu();  
        			
        			return null;
        		}
        	});
        }
		
					
	}    	
}

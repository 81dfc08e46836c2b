/*
 * A Swing panel that edits one comparison expression as three parts: a left-hand attribute
 * operand, an operator and a right-hand operand. `edit` loads an `ExpNode` into the controls, and
 * `getValue` builds a new node from them through the `TreeFactory`. Each type or operator combo
 * box has an action listener that switches a `CardLayout` deck, so only the controls for the
 * current choice are shown. The Enter key moves focus from the left type to the left attribute,
 * then the operator, then the right type and finally the right value. The last Enter, or Esc at
 * any point, notifies the registered `EditorListener`s that editing completed or was canceled.
 * Both directions of the mapping between display labels and `OperandType`, and the shared source
 * and target attribute lists from `ExpressionUtil`, tie these steps together.
 */
package com.raltarex.internal.installer.idm.ldap.gui;

import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;
import com.raltarex.internal.installer.idm.ldap.gui.GuiControlFactory.SelectorBox;

import internal.atlaslite.jcce.expressions.select.Operator;
import internal.atlaslite.jcce.expressions.select.tree.ExpAttrOperand;
import internal.atlaslite.jcce.expressions.select.tree.ExpConstantOperand;
import internal.atlaslite.jcce.expressions.select.tree.ExpNode;
import internal.atlaslite.jcce.expressions.select.tree.ExpOperand;
import internal.atlaslite.jcce.expressions.select.tree.ExpOperand.OperandType;
import internal.atlaslite.jcce.expressions.select.tree.ExpRelationalNode;
import internal.atlaslite.jcce.expressions.select.tree.ExpUnaryOperandNode;
import internal.atlaslite.jcce.expressions.select.tree.TreeFactory;
import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.StringUtil;
import internal.osp.oidp.configuration.expression.RequestSourceObjectAttrs.SourceAttribute;
import internal.osp.oidp.configuration.expression.RequestSourceObjectAttrs.SourceAttributeGroup;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EventListener;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

import javax.swing.AbstractAction;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.plaf.basic.BasicComboBoxEditor;
import javax.swing.plaf.metal.MetalComboBoxEditor;

@SuppressWarnings("serial")
class ExpressionEditor extends JPanel
{

    // construction instance data
    private final GuiControlFactory m_factory;
    /**
     * Builds the default node in `edit` and every node and operand that `getValue` returns.
     */
    private final TreeFactory<?> m_treeFactory;
    private final ExpressionUtil m_util;
    /**
     * Display label for each basic operand type, kept in SOURCE, TARGET, CONSTANT order. The
     * labels are also used as card names in the attribute decks, so a type combo item doubles as
     * the id of the card it shows.
     */
    private final Map<OperandType, String> m_operandTypeToString;
    /**
     * Reverse of the label map, plus every source attribute group display name mapped to SOURCE.
     * Picking a group in a type combo therefore reads back as a source operand.
     */
    private final Map<String,OperandType> m_stringToOperandType;

    // editor control data
    private final JComboBox<String> m_lhsType;
    /**
     * Card deck showing either one source group's attribute combo or the target attribute combo.
     * Its cards are named by the strings in the left type combo.
     */
    private final JPanel m_lhsAttrPanel;
    /**
     * One attribute name combo per source group, keyed by group display name and ordered by the
     * locale collator.
     */
    private final Map<String,JComboBox<String>> m_lhsSourceAttrNames;
    private final TargetAttrNames m_lhsTargetAttrNames;

    /**
     * Holds the display strings of the supported operators. Its selection decides which card of
     * the right-hand deck is visible.
     */
    private final JComboBox<String> m_operator;
    /**
     * Outer right-hand deck with three cards: the full operand editor, the pattern field, or a
     * blank panel for operators that take no right operand.
     */
    private final JPanel m_rhsOperandDeck;    
    private final JComboBox<String> m_rhsType;
    /**
     * Inner deck inside the full operand card. Its cards are keyed like the left deck, plus one
     * for the constant label.
     */
    private final JPanel m_rhsOperand;
    private final Map<String,JComboBox<String>> m_rhsSourceAttrNames;
    private final TargetAttrNames m_rhsTargetAttrNames;
    /**
     * `edit` fills the constant and pattern fields with the same text. `getValue` reads only one
     * of them, chosen by the operator.
     */
    private final JTextField m_rhsConstant;
    private final JTextField m_rhsPattern;

    // action data
    private final EscAction m_escAction = new EscAction();

    // listeners
    public interface EditorListener extends EventListener
    {
        public void editComplete( ChangeEvent event );

        public void editCanceled( ChangeEvent event );
    }

    /**
     * Wraps a `ChangeEvent` whose source is this editor. The subclass alone decides which listener
     * callback receives it.
     */
    private abstract class EditEvent
    {
        private final ChangeEvent m_event;

        protected EditEvent()
        {
            m_event = new ChangeEvent( ExpressionEditor.this );
        }

        public ChangeEvent getEvent()
        {
            return m_event;
        }
    }

    private class EditCompletedEvent extends EditEvent
    {
    }

    private class EditCanceledEvent extends EditEvent
    {
    }

    /**
     * Dispatches by event type: a completed event goes to `editComplete`, and any other
     * `EditEvent` goes to `editCanceled`.
     */
    private final ListenerManager<EditorListener,EditEvent> m_listeners =
        new ListenerManager<EditorListener,EditEvent>()
        {
            @Override
            protected void fireEvent( EditorListener listener, EditEvent event )
            {
                if( event instanceof ExpressionEditor.EditCompletedEvent )
                {
                    listener.editComplete( event.getEvent() );
                }
                else
                {
                    listener.editCanceled( event.getEvent() );
                }
            }
        };

    // layout
    ExpressionEditor( GuiControlFactory factory, TreeFactory<?> treeFactory,
        ExpressionUtil util )
    {
        // These fields are assigned before anything else because the init helpers below reach them
        // through `getUtil()` and `getFactory()`.
        m_factory = factory;
        m_treeFactory = treeFactory;
        m_util = util;

        // translate types to string representation
        m_operandTypeToString = initOperandTypeToString( factory );
        // Needs the label map already built, since it starts from those entries before adding the
        // source group names.
        m_stringToOperandType = initStringToOperandType( m_operandTypeToString );

        // create lhs type selector
        // lhs type selector manages actual lhs operand display as card layout
        // to support dynamic type switching via user selection
        // this also supports user {enter} key action to finish and {esc} to
        // cancel
        m_lhsType = new AttrOperandBox( factory, m_operandTypeToString, getUtil() );
        // Registered after the box has its items, so it reacts only to later selection changes
        // made by the user or by `edit`.
        m_lhsType.addActionListener( new LhsTypeSelectionListener() );
        // The combo box overload registers Enter on both the box and its editor component.
        attachEnter( m_lhsType, new EnterActionLhsType() );
        attachEsc( m_lhsType );

        // create lhs attr selection, attr name comboboxes specific to source or
        // target types wrapped in card layout to
        // manage display as selection occurs and also supports dynamic type
        // switching and enter/esc actions
        m_lhsAttrPanel = new JPanel();
        m_lhsAttrPanel.setOpaque( false );
        // `CardLayout.show` with a name that has no card does nothing. Every card name must
        // therefore equal a string offered by the left type combo.
        m_lhsAttrPanel.setLayout( new CardLayout() );
        AbstractAction lhsEnterAttr = new EnterActionLhsAttr();
        // Source group cards go into the deck before the target card added below.
        m_lhsSourceAttrNames = initSourceAttrNameSelectors( m_lhsAttrPanel, lhsEnterAttr );
        m_lhsTargetAttrNames = new TargetAttrNames();
        // Editable so a user can type a target attribute name that is not in the list. `getValue`
        // then adds that name to the shared target attribute list.
        m_lhsTargetAttrNames.setEditable( true );
        attachEnter( m_lhsTargetAttrNames, lhsEnterAttr );
        attachEsc( m_lhsTargetAttrNames );

        JPanel card = newCard( factory );
        card.add( m_lhsTargetAttrNames );
        // The TARGET label is used as the card name so it matches the item that `AttrOperandBox`
        // adds for that type.
        m_lhsAttrPanel.add( m_operandTypeToString.get( OperandType.TARGET ), card );

        // create operator selector
        // includes enter/esc actions
        m_operator = new Operators( factory, m_util );
        ((JLabel)m_operator.getRenderer()).setHorizontalAlignment( SwingConstants.CENTER );
        // Switches the right-hand deck whenever the operator changes, including when `edit`
        // selects one programmatically.
        m_operator.addActionListener( new OperatorSelectionListener() );
        attachEnter( m_operator, new EnterActionOperator() );
        attachEsc( m_operator );

        // create rhs selectors
        // uses card layouts to manage different operator viewing requirements
        // and type-specific items
        m_rhsOperandDeck = new JPanel();
        m_rhsOperandDeck.setOpaque( false );        
        // Cards are added under the `RHS_FULL`, `RHS_PATTERN` and `RHS_BLANK` names, which the
        // operator listener shows by name.
        m_rhsOperandDeck.setLayout( new CardLayout() );

        // create "full" rhs operand selectors for ops that support full operand
        // selection
        // {rhs_full}
        JPanel rhsFullPanel = newCard( factory );

        // create rhs type selector, type specific constraints and enter/esc
        // actions
        // wrapped it with card layout to manage actual operand display as
        // selection occurs
        // supports dynamic type switching and enter/esc key actions
        m_rhsType = new OperandBox( factory, m_operandTypeToString, getUtil() );
        // Shows the inner operand card named by the right type combo's selection, falling back to
        // the constant card.
        m_rhsType.addActionListener( new RhsTypeSelectionListener() );
        attachEnter( m_rhsType, new EnterActionRhsType() );
        attachEsc( m_rhsType );
        // The flow layout places the right type combo and the inner operand deck side by side in
        // the full card.
        rhsFullPanel.add( m_rhsType );

        m_rhsOperand = new JPanel();
        m_rhsOperand.setOpaque( false );
        m_rhsOperand.setLayout( new CardLayout() );
        // One action instance is shared by every right-hand value control. It validates only when
        // the event source implements `HasValidateValue`.
        AbstractAction enterActionFinal = new EnterActionFinal();

        m_rhsTargetAttrNames = new TargetAttrNames();
        m_rhsTargetAttrNames.setEditable( true );
        attachEnter( m_rhsTargetAttrNames, enterActionFinal );
        attachEsc( m_rhsTargetAttrNames );
        card = newCard( factory );
        card.add( m_rhsTargetAttrNames );
        // Card named by the TARGET label, matching the item in `OperandBox`.
        m_rhsOperand.add( m_operandTypeToString.get( OperandType.TARGET ), card );

        // create rhs attr selectors, attr name comboboxes specific to source or
        // target types
        // with type-specific constraints and enter/esc actions
        // wrapped it with card layout to manage actual attr display as
        // selection occurs
        // supports dynamic type switching and enter/esc key actions
        m_rhsSourceAttrNames = initSourceAttrNameSelectors( m_rhsOperand, enterActionFinal );

        // Validates on focus loss and on Enter against the left-hand source attribute, if one is
        // selected.
        m_rhsConstant = new ConstantField();
        attachEnter( m_rhsConstant, enterActionFinal );
        attachEsc( m_rhsConstant );
        card = newTextCard( factory );
        card.add( m_rhsConstant );
        // Card named by the CONSTANT label, which only `OperandBox` offers, so only the right side
        // can show a constant.
        m_rhsOperand.add( m_operandTypeToString.get( OperandType.CONSTANT ), card );

        rhsFullPanel.add( m_rhsOperand );

        m_rhsOperandDeck.add( RHS_FULL, rhsFullPanel );

        // create like pattern entry
        // uses card layout to manage different operator viewing requirements
        card = newTextCard( factory );
        // Used only for `PARTIAL_MATCH`; `getValue` treats its text as a constant operand.
        m_rhsPattern = new PatternField();
        attachEnter( m_rhsPattern, enterActionFinal );
        attachEsc( m_rhsPattern );
        card.add( m_rhsPattern );
        m_rhsOperandDeck.add( RHS_PATTERN, card );

        // create blank rhs for ops that don't support rhs operand specification
        // uses card layout to manage different operator viewing requirements
        JPanel blank = new JPanel();
        blank.setOpaque( false );
        // Shown for `NOT_NULL`, which has no right operand.
        m_rhsOperandDeck.add( RHS_BLANK, blank );

        // create param panel, embed it in container and visibility managed by
        // parent
        setLayout( new FlowLayout( FlowLayout.LEFT, 2, 2 ) );
        // The order of adds sets the left-to-right reading order: type, attribute, operator, right
        // operand.
        add( m_lhsType );
        add( m_lhsAttrPanel );
        add( m_operator );
        add( m_rhsOperandDeck );
        setOpaque( false );
    }

    protected GuiControlFactory getFactory()
    {
        return m_factory;
    }

    protected TreeFactory<?> getTreeFactory()
    {
        return m_treeFactory;
    }

    /**
     * `LinkedHashMap` keeps the insertion order SOURCE, TARGET, CONSTANT when the map is iterated.
     */
    private static Map<OperandType,String> initOperandTypeToString( GuiControlFactory factory )
    {
        Map<OperandType,String> map = new LinkedHashMap<OperandType,String>();
        map.put( OperandType.SOURCE, factory.getString( LdapConfigxRsrc.OSP_EXP_REQUEST_ATTR ) );
        map.put( OperandType.TARGET, factory.getString( LdapConfigxRsrc.OSP_EXP_USER_ATTR ) );
        map.put( OperandType.CONSTANT, factory.getString( LdapConfigxRsrc.OSP_EXP_CONSTANT_VALUE ) );
        return map;
    }

    /**
     * `put` overwrites earlier keys. A group whose display name equals a basic label therefore
     * maps to SOURCE, because groups are added last.
     */
    private Map<String,OperandType> initStringToOperandType(
        Map<OperandType, String> operandTypeToString )
    {
        Map<String,OperandType> map = new HashMap<String,OperandType>();

        // start with basic operand types
        for( Entry<OperandType, String> entry : operandTypeToString.entrySet() )
        {
            map.put( entry.getValue(), entry.getKey() );
        }

        // append source attribute group types
        for( SourceAttributeGroup group : getUtil().getSourceAttrs().getGroups() )
        {
            map.put( group.getDisplayName(), OperandType.SOURCE );
        }

        return map;
    }

    /**
     * Creates a collator-sorted map with one attribute combo per source group not in
     * `EXCLUDE_SOURCE_ATTR_GROUPS`. Each combo gets Enter and Esc bindings and is also added to
     * the given deck under the group display name. If two groups share a display name, the map
     * keeps the later combo.
     */
    private Map<String,JComboBox<String>> initSourceAttrNameSelectors(
        JPanel cardDeck, AbstractAction enterAction )
    {
        Collator collator = Collator.getInstance( getFactory().getLocale() );
        Map<String,JComboBox<String>> selectors = new TreeMap<String,JComboBox<String>>( collator );
        for( SourceAttributeGroup group : getUtil().getSourceAttrs().getGroups() )
        {
            if( !EXCLUDE_SOURCE_ATTR_GROUPS.contains( group.getName() ) )
            {
                JComboBox<String> selector = new SourceAttrNames( group );
                attachEnter( selector, enterAction );
                attachEsc( selector );
                selectors.put( group.getDisplayName(), selector );

                // card in card to control layout alignment
                JPanel card = newCard( getFactory() );
                card.add( selector );
                cardDeck.add( group.getDisplayName(), card );
            }
        }
        return selectors;
    }

    /**
     * Left-aligned flow with a 2 px horizontal gap and no vertical gap, so the wrapped control
     * keeps its preferred size inside the card.
     */
    private static JPanel newCard( GuiControlFactory factory )
    {
        JPanel card = new JPanel();
        card.setOpaque( false );
        card.setLayout( new FlowLayout( FlowLayout.LEFT, 2, 0 ) );
        return card;
    }

    /**
     * Stacks its content vertically with `BoxLayout`.
     */
    private static JPanel newTextCard( GuiControlFactory factory )
    {
        JPanel card = new JPanel();
        card.setOpaque( false );
        card.setLayout( new BoxLayout( card, BoxLayout.Y_AXIS ) );
        return card;
    }

    // support methods
    protected void attachEnter( JComboBox<?> selector, AbstractAction action )
    {
        // register action for combobox itself
        attachEnter( (JComponent)selector, action );

        // additionally register action for editor components
        if( selector.getEditor() != null && selector.getEditor().getEditorComponent() != null )
        {
            // An editable combo box gives keyboard focus to its editor component, so the binding
            // is needed there as well for Enter to reach the action.
            attachEnter( (JComponent)selector.getEditor().getEditorComponent(), action );
        }
    }

    /**
     * Binds Enter in both the ancestor-of-focused and the focused input maps under one action key.
     * A later call on the same component replaces the action stored under that key.
     */
    protected void attachEnter( JComponent component, AbstractAction action )
    {
        KeyStroke enter = KeyStroke.getKeyStroke( KeyEvent.VK_ENTER, 0 );
        String actionKey = ENTER_COMPLETE;
        component.getInputMap( JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT ).put( enter,
            actionKey );
        component.getInputMap().put( enter, actionKey );
        component.getActionMap().put( actionKey, action );
    }

    /**
     * Every component shares the single `m_escAction`, so Esc from any control fires one canceled
     * event.
     */
    protected void attachEsc( JComponent component )
    {
        KeyStroke esc = KeyStroke.getKeyStroke( KeyEvent.VK_ESCAPE, 0 );
        String actionKey = ESC_CANCEL;
        component.getInputMap( JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT ).put( esc,
            actionKey );
        component.getInputMap().put( esc, actionKey );
        component.getActionMap().put( actionKey, m_escAction );
    }

    protected ExpressionUtil getUtil()
    {
        return m_util;
    }

    // public API
    public void addEditListener( EditorListener listener )
    {
        m_listeners.addListener( listener );
    }

    public void removeEditListener( EditorListener listener )
    {
        m_listeners.removeListener( listener );
    }

    /**
     * Target lists are rebuilt from `getUtil().getTargetAttrs()` first, so names recorded by
     * earlier `getValue` calls appear in both combos.
     */
    public void edit( ExpNode expression )
    {
        // refresh target attribute lists
        m_lhsTargetAttrNames.refresh();
        m_rhsTargetAttrNames.refresh();

        // normal processing
        ExpNode node = expression;

        // defaults
        if( node == null || node.getOperator() == null )
        {
            // With no expression, or one without an operator, the editor starts from `NOT_NULL`
            // applied to the target attribute `MAP_ATTR_DEFAULT`.
            node =
                getTreeFactory().newUnaryOperandNode( Operator.NOT_NULL,
                    getTreeFactory().newTargetAttrOperand( MAP_ATTR_DEFAULT ) );
        }

        ExpOperand lhs = null;
        ExpOperand rhs = null;
        Operator operator = node.getOperator();
        // Only `NOT_NULL` is handled as a unary node; every other operator is cast to a relational
        // node with two operands.
        switch( operator )
        {
            // unary operator has only an lhs operand
            case NOT_NULL:
                lhs = ((ExpUnaryOperandNode)node).getOperand();
                rhs = null;
                break;

            // normal processing
            default:
                lhs = ((ExpRelationalNode)node).getLhs();
                rhs = ((ExpRelationalNode)node).getRhs();
                // A constant on the left is moved to the right side. For example, constant
                // `LESS_THAN` attribute becomes attribute on the left, constant on the right, and
                // the operator returned by `invertOperator(LESS_THAN)`.
                if( lhs.getType() == OperandType.CONSTANT )
                {
                    // move constant operand to rhs and invert the operator
                    ExpOperand temp = lhs;
                    lhs = rhs;
                    rhs = temp;
                    operator = getUtil().invertOperator( operator );
                }
                break;
        }

        // configure lhs
        setTypeSelector( m_lhsType, lhs );
        // The type selection drives the left deck through its listener; the matching attribute
        // combo is then set directly.
        if( lhs.getType() == OperandType.SOURCE )
        {
            setSourceAttr( m_lhsSourceAttrNames, (ExpAttrOperand)lhs );
        }
        else if( lhs.getType() == OperandType.TARGET )
        {
            m_lhsTargetAttrNames.setSelectedItem( ((ExpAttrOperand)lhs).getAttrName() );
        }

        // configure operator, rhs control visibility handled by event
        // notification
        m_operator.setSelectedItem( getUtil().operatorToString( operator ) );

        // configure rhs
        if( rhs != null )
        {
            // Skipped for `NOT_NULL`, where `rhs` is null and the operator listener has already
            // shown the blank card.
            setTypeSelector( m_rhsType, rhs );
            if( rhs.getType() == OperandType.SOURCE )
            {
                setSourceAttr( m_rhsSourceAttrNames, (ExpAttrOperand)rhs );
            }
            else if( rhs.getType() == OperandType.TARGET )
            {
                m_rhsTargetAttrNames.setSelectedItem( ((ExpAttrOperand)rhs).getAttrName() );
            }
            else
            {
                // The right operand here is assumed to be a constant, because it is neither SOURCE
                // nor TARGET.
                m_rhsConstant.setText( ((ExpConstantOperand)rhs).getValue() );
                
                // we don't know if this expression will be
                // viewed as a pattern, but stopping at a point
                // where either choice is made will make any
                // needed changes there from here intuitive
                m_rhsPattern.setText( ((ExpConstantOperand)rhs).getValue() );
            }
        }
    }

    /**
     * For a source operand the combo shows the group display name of the attribute. If no group
     * owns the attribute, the selection is left as it was. Other types select their basic label.
     */
    private void setTypeSelector( JComboBox<String> selector, ExpOperand operand )
    {
        if( operand.getType() == OperandType.SOURCE )
        {
            String attrName = ((ExpAttrOperand)operand).getAttrName();
            SourceAttributeGroup group = getUtil().getSourceAttrs().getGroupFromAttrName( attrName );
            if( group != null )
            {
                selector.setSelectedItem( group.getDisplayName() );
            }
        }
        else
        {
            selector.setSelectedItem( m_operandTypeToString.get( operand.getType() ) );
        }
    }

    /**
     * Any missing group, combo or attribute definition leaves the combo untouched. The selection
     * is cleared first, and a parameterised attribute makes the combo editable before selecting. A
     * non-editable `JComboBox` ignores `setSelectedItem` for a value not in its model, and the
     * display name built from the attribute name may not be a list item.
     */
    private void setSourceAttr( Map<String,JComboBox<String>> sourceAttrNames,
        ExpAttrOperand operand )
    {
        String attrName = operand.getAttrName();
        SourceAttributeGroup group = getUtil().getSourceAttrs().getGroupFromAttrName( attrName );
        if( group != null )
        {
            JComboBox<String> selector = sourceAttrNames.get( group.getDisplayName() );
            if( selector != null )
            {
                SourceAttribute attr = getUtil().getSourceAttrs().getAttrFromName( attrName );
                if( attr != null )
                {
                    selector.setSelectedIndex( -1 );
                    if( attr.hasNameParameter() )
                    {
                        selector.setEditable( true );
                    }
                    selector.setSelectedItem( attr.getDisplayNameFromAttrName( attrName ) );
                }
            }
        }
    }

    /**
     * Builds a new node from the current control state. An unmapped left type selection is read as
     * SOURCE.
     */
    public ExpNode getValue()
    {
        Operator operator = getOperator();
        OperandType lhsType = getOperandType( m_lhsType, OperandType.SOURCE );
        ExpAttrOperand lhs;
        switch( lhsType )
        {
            case SOURCE:
                lhs =
                    getTreeFactory().newSourceAttrOperand(
                        getSourceAttrName( m_lhsType, m_lhsSourceAttrNames ) );
                break;
            default:
                lhs =
                    getTreeFactory().newTargetAttrOperand(
                        (String)m_lhsTargetAttrNames.getSelectedItem() );
                // Records the chosen target name in the shared list so the next `refresh` offers
                // it.
                getUtil().getTargetAttrs().add( lhs.getAttrName() );
                break;
        }

        // logic to handle unary operator with only an lhs
        ExpNode rvalue;
        // `NOT_NULL` yields a unary node, and the right-hand controls are not read.
        if( operator == Operator.NOT_NULL )
        {
            rvalue = getTreeFactory().newUnaryOperandNode( operator, lhs );
        }
        else
        {
            // handle like pattern as constant
            OperandType rhsType;
            JTextField constantField;
            // `PARTIAL_MATCH` ignores the right type combo and always produces a constant from the
            // pattern field.
            if( operator == Operator.PARTIAL_MATCH )
            {
                rhsType = OperandType.CONSTANT;
                constantField = m_rhsPattern;
            }
            else
            {
                // On the right, an unmapped type selection defaults to CONSTANT.
                rhsType = getOperandType( m_rhsType, OperandType.CONSTANT );
                constantField = m_rhsConstant;
            }

            ExpOperand rhs;
            switch( rhsType )
            {
                case SOURCE:
                    rhs =
                        getTreeFactory().newSourceAttrOperand(
                            getSourceAttrName( m_rhsType, m_rhsSourceAttrNames ) );
                    break;
                case TARGET:
                    rhs =
                        getTreeFactory().newTargetAttrOperand(
                            (String)m_rhsTargetAttrNames.getSelectedItem() );
                    getUtil().getTargetAttrs().add( ((ExpAttrOperand)rhs).getAttrName() );
                    break;
                default:
                    // Reads the constant field or the pattern field, as chosen above. The text is
                    // passed as typed, including an empty string.
                    rhs = getTreeFactory().newConstantOperand( constantField.getText() );
                    break;
            }

            rvalue = getTreeFactory().newRelationalNode( lhs, operator, rhs );
        }

        return rvalue;
    }

    /**
     * Resolves the selected group and its attribute combo, then turns the shown display name into
     * an attribute name through the group's attribute definition. An editable combo is read from
     * its editor so that typed text not yet committed as the selection is used. Returns null
     * whenever the group, combo, display name or attribute cannot be resolved.
     */
    private String getSourceAttrName( JComboBox<String> typeSelector,
        Map<String,JComboBox<String>> sourceAttrNames )
    {
        String attrName = null;
        String groupDisplayName = (String)typeSelector.getSelectedItem();
        if( StringUtil.isDefined( groupDisplayName ) )
        {
            JComboBox<String> attrSelector = sourceAttrNames.get( groupDisplayName );
            SourceAttributeGroup group =
                getUtil().getSourceAttrs().getGroupByDisplayName( groupDisplayName );
            if( group != null && attrSelector != null )
            {
                String attrDisplayName;
                if( attrSelector.isEditable() )
                {
                    attrDisplayName = (String)attrSelector.getEditor().getItem();
                }
                else
                {
                    attrDisplayName = (String)attrSelector.getSelectedItem();
                }

                if( StringUtil.isDefined( attrDisplayName ) )
                {
                    SourceAttribute attr = group.getAttrByDisplayName( attrDisplayName );
                    if( attr != null )
                    {
                        attrName = attr.getNameFromDisplayName( attrDisplayName );
                    }
                }
            }
        }
        return attrName;
    }

    // return selected lhs source attr or null if lhs is not source
    protected SourceAttribute getSelectedSourceAttr()
    {
        OperandType lhsType = getOperandType( m_lhsType, OperandType.SOURCE );
        // Also returns null when the left side is SOURCE but no attribute name can be resolved.
        if( lhsType == OperandType.SOURCE )
        {
            String attrName = getSourceAttrName( m_lhsType, m_lhsSourceAttrNames );
            if( StringUtil.isDefined( attrName ) )
            {
                return getUtil().getSourceAttrs().getAttrFromName( attrName );
            }
        }
        return null;
    }

    // internal support methods
    protected void fireCompletedEvent()
    {
        // Each fire creates a fresh event object, so listeners never share one across
        // notifications.
        m_listeners.fireEvent( new EditCompletedEvent() );
    }

    protected void fireCanceledEvent()
    {
        m_listeners.fireEvent( new EditCanceledEvent() );
    }

    protected Operator getOperator()
    {
        // A selection that `stringToOperator` cannot map falls back to EQUAL.
        return getUtil().stringToOperator( (String)m_operator.getSelectedItem(), Operator.EQUAL );
    }

    protected OperandType getOperandType( JComboBox<String> selector, OperandType defaultValue )
    {
        // A null, empty or unknown selection misses the map and yields the given default. For
        // example, the left type default is SOURCE and the right type default is CONSTANT in
        // `getValue`.
        OperandType type = m_stringToOperandType.get( selector.getSelectedItem() );
        return type != null ? type : defaultValue;
    }

    // selection listeners
    protected class LhsTypeSelectionListener implements ActionListener
    {
        @Override
        public void actionPerformed( @SuppressWarnings( "unused" ) ActionEvent e )
        {
            // dynamically adjust lhs display according to combobox selection
            String cardId = (String)m_lhsType.getSelectedItem();
            // With nothing selected, the target card is shown.
            if( !StringUtil.isDefined( cardId ) )
            {
                cardId = m_operandTypeToString.get( OperandType.TARGET );
            }
            ((CardLayout)m_lhsAttrPanel.getLayout()).show( m_lhsAttrPanel, cardId );
        }
    }

    protected class OperatorSelectionListener implements ActionListener
    {
        @Override
        public void actionPerformed( @SuppressWarnings( "unused" ) ActionEvent e )
        {
            // dynamically adjust rhs display according to operator selection
            Operator operator = getOperator();
            // `NOT_NULL` shows the blank card, `PARTIAL_MATCH` shows the pattern card, and every
            // other operator shows the full operand card.
            String cardId = RHS_BLANK;
            if( operator != Operator.NOT_NULL )
            {
                cardId = RHS_FULL;
                if( operator == Operator.PARTIAL_MATCH )
                {
                    cardId = RHS_PATTERN;
                }
            }
            ((CardLayout)m_rhsOperandDeck.getLayout()).show( m_rhsOperandDeck, cardId );
        }
    }

    protected class RhsTypeSelectionListener implements ActionListener
    {
        @Override
        public void actionPerformed( @SuppressWarnings( "unused" ) ActionEvent e )
        {
            // dynamically adjust rhs display according to combobox selection
            String cardId = (String)m_rhsType.getSelectedItem();
            if( !StringUtil.isDefined( cardId ) )
            {
                // With nothing selected, the constant card is shown.
                cardId = m_operandTypeToString.get( OperandType.CONSTANT );
            }
            ((CardLayout)m_rhsOperand.getLayout()).show( m_rhsOperand, cardId );
        }
    }

    // protected class and inner classes
    protected static class AttrOperandBox extends SelectorBox
    {
        /**
         * Offers the target label first, then each non-excluded group in `getGroups()` order. It
         * offers no constant, which keeps the left operand an attribute.
         */
        AttrOperandBox( GuiControlFactory factory,
            Map<OperandType, String> operandTypeToString, ExpressionUtil util )
        {
            super( factory );
            addItem( operandTypeToString.get( OperandType.TARGET ) );
            for( SourceAttributeGroup group : util.getSourceAttrs().getGroups() )
            {
                if( !EXCLUDE_SOURCE_ATTR_GROUPS.contains( group.getName() ) )
                {
                    addItem( group.getDisplayName() );
                }
            }
        }
    }

    /**
     * Adds the constant label after the attribute choices, for the right-hand side only.
     */
    protected static class OperandBox extends AttrOperandBox
    {
        OperandBox( GuiControlFactory factory, Map<OperandType, String> operandTypeToString,
            ExpressionUtil util )
        {
            super( factory, operandTypeToString, util );
            addItem( operandTypeToString.get( OperandType.CONSTANT ) );
        }
    }

    /**
     * Base for attribute name combos. The editor component's focus listener is added in the
     * constructor, so it applies to the editor in place at construction time.
     */
    protected abstract class AttrNames extends SelectorBox
    {
        protected AttrNames()
        {
            super( ExpressionEditor.this.getFactory() );
            getEditor().getEditorComponent().addFocusListener( new ValidationListener() );
        }

        @Override
        public Dimension getPreferredSize()
        {
            Dimension size = super.getPreferredSize();
            // Fixes the width at `ATTR_BOX_PREFERRED_WIDTH` while keeping the height that the look
            // and feel computes.
            size.width = ATTR_BOX_PREFERRED_WIDTH;
            return size;
        }

        private class ValidationListener implements FocusListener
        {
            @Override
            public void focusGained( @SuppressWarnings( "unused" ) FocusEvent e )
            {
                // do nothing
            }

            @Override
            public void focusLost( FocusEvent e )
            {
                // Casts the focus source to `JTextField`. Empty text makes a beep and pulls focus
                // back, so focus cannot leave while the field is blank.
                String text = ((JTextField)e.getComponent()).getText();
                if( text == null || text.isEmpty() )
                {
                    Toolkit.getDefaultToolkit().beep();
                    e.getComponent().requestFocusInWindow();
                }
            }
        }
    }

    /**
     * Attribute combo for one source group. Its display names are sorted by the locale collator.
     */
    protected class SourceAttrNames extends AttrNames
    {
        private final SourceAttributeGroup m_group;

        SourceAttrNames( SourceAttributeGroup group )
        {
            super();
            m_group = group;

            // build alpha sorted list of attribute display names
            boolean editable = false;
            List<String> displayNames = new ArrayList<String>();
            for( SourceAttribute attr : group.getAttributes() )
            {
                displayNames.add( attr.getDisplayName() );
                // One parameterised attribute in the group is enough to install the custom editor
                // and selection listener.
                if( attr.hasNameParameter() )
                {
                    editable = true;
                }
            }
            Collator collator = Collator.getInstance( getFactory().getLocale() );
            Collections.sort( displayNames, collator );
            for( String displayName : displayNames )
            {
                // Items are added after sorting, so the list order is the collator order rather
                // than the group's order.
                addItem( displayName );
            }

            // special handling for editability and action support for sources
            // with display name arguments
            if( editable )
            {
                // use alternative editor to gain access to textfield for
                // combobox, needed for attaching
                // editor focus listener and overriding setText and getText
                setEditor( new NameEditor() );

                // also add selection listener to facilitate editor initial
                // conditions on item selection
                addActionListener( new SelectionListener() );
            }
        }

        /**
         * Replaces the editor component with a `NameField` so the prefix logic in `getText` and
         * `setText` applies to the combo's text.
         */
        private class NameEditor extends BasicComboBoxEditor
        {
            @Override
            public JTextField createEditorComponent()
            {
                JTextField result = new NameField();
                // A throwaway metal editor is created only to reuse its text field border, keeping
                // the look of the default editor.
                result.setBorder( new Metal().getBorder() );
                return result;
            }

            private class Metal extends MetalComboBoxEditor
            {
                Border getBorder()
                {
                    // `editor` is the protected text field inside `BasicComboBoxEditor`.
                    return (this.editor).getBorder();
                }
            }
        }

        /**
         * Text field for attributes that take a name parameter. When an attribute definition is
         * set, it makes the display name root part of the value.
         */
        private class NameField extends JTextField
        {
            // images and prefix control
            private SourceAttribute m_attrDef;

            NameField()
            {
                // Empty initial text, `TEXT_FIELD_WIDTH` (9) columns wide.
                super( "", TEXT_FIELD_WIDTH ); //$NON-NLS-1$
                setFont( getFactory().getControlFont() );
                setForeground( getFactory().getForegroundColor() );
                addFocusListener( new ValidationListener() );
            }

            public void setAttrDef( SourceAttribute def )
            {
                m_attrDef = def;
            }

            public SourceAttribute getAttrDef()
            {
                return m_attrDef;
            }

            @Override
            public String getText()
            {
                String text = super.getText();
                // Adds the root and a dot when the text lacks them. With root R, typed text `x`
                // reads as `R.x`, while `R.x` is returned unchanged.
                if( getAttrDef() != null )
                {
                    // add displayname prefix if user didn't
                    String prefix = getAttrDef().getDisplayNameRoot() + "."; //$NON-NLS-1$
                    if( !text.startsWith( prefix ) )
                    {
                        text = prefix + text;
                    }
                }

                return text;
            }

            @Override
            public void setText( String s )
            {
                // Compares the prefixed text with the new value. An equal value returns early,
                // leaving the caret and selection as they are.
                if( getText().equals( s ) )
                {
                    return;
                }

                super.setText( s );

                // position cursor at end of displayname prefix for convenient
                // user editing
                if( s != null )
                {
                    // Selects everything after the last dot for quick replacement. For `s` =
                    // `R.x`, the index is 1, so characters 2 to 3 (`x`) are selected. An index of
                    // 0 or below selects nothing.
                    int index = getText().lastIndexOf( "." ); //$NON-NLS-1$
                    if( index > 0 )
                    {
                        setSelectionStart( index + 1 );
                        setSelectionEnd( s.length() );
                    }
                }
            }

            @Override
            public Dimension getPreferredSize()
            {
                Dimension pref = super.getPreferredSize();
                // Four extra pixels of height, here and in the minimum size, line the field up
                // with the neighbouring controls.
                pref.height += 4;
                return pref;
            }

            @Override
            public Dimension getMinimumSize()
            {
                Dimension min = super.getMinimumSize();
                min.height += 4;
                return min;
            }

            private class ValidationListener implements FocusListener
            {
                @Override
                public void focusGained( @SuppressWarnings( "unused" ) FocusEvent e )
                {
                    // do nothing
                }

                @Override
                public void focusLost( FocusEvent e )
                {
                    // the super getter is not modified via the override above
                    // only "this" will get overridden instance behaviour
                    String text = NameField.super.getText();
                    if( text == null || text.isEmpty() )
                    {
                        Toolkit.getDefaultToolkit().beep();
                        e.getComponent().requestFocusInWindow();
                    }
                }
            }
        }

        /**
         * On each selection, a parameterised attribute gets its definition passed to the
         * `NameField`, and the combo becomes editable. Any other selection, or none, makes the
         * combo non-editable.
         */
        private class SelectionListener implements ActionListener
        {
            @Override
            public void actionPerformed( @SuppressWarnings( "unused" ) ActionEvent e )
            {
                // may need to set editor image information as
                // indicated by attr definition
                String selectedAttrName = (String)getSelectedItem();
                if( StringUtil.isDefined( selectedAttrName ) )
                {
                    SourceAttribute attr = m_group.getAttrByDisplayName( selectedAttrName );
                    if( attr != null && attr.hasNameParameter() )
                    {
                        ((NameField)getEditor().getEditorComponent()).setAttrDef( attr );
                        setEditable( true );
                        return;
                    }
                }
                setEditable( false );
            }
        }
    }

    /**
     * Editable combo over the shared target attribute list. It is filled at construction and again
     * on each `refresh`.
     */
    protected class TargetAttrNames extends AttrNames
    {
        TargetAttrNames()
        {
            super();
            refresh();
        }

        public void refresh()
        {
            // Clears the list and adds the current target attribute names in iteration order.
            removeAllItems();
            for( String attrName : getUtil().getTargetAttrs() )
            {
                addItem( attrName );
            }
        }
    }

    protected static class Operators extends SelectorBox
    {
        Operators( GuiControlFactory factory, ExpressionUtil util )
        {
            super( factory );
            // Items appear in `SUPPORTED_OPERATORS` order, and `getOperator` maps the selected
            // string back to an operator.
            for( Operator supportedOperator : SUPPORTED_OPERATORS )
            {
                addItem( util.operatorToString( supportedOperator ) );
            }
        }
    }

    /**
     * Free-text constant with a validity check used both on focus loss and by the final Enter
     * action.
     */
    protected class ConstantField extends JTextField implements HasValidateValue
    {
        ConstantField()
        {
            // margins and font from the control factory
            setMargin( getFactory().getInputMargins() );
            setFont( getFactory().getControlFont() );

            addFocusListener( new ValidationListener() );
        }

        protected GuiControlFactory getFactory()
        {
            return m_factory;
        }

        @Override
        public Dimension getPreferredSize()
        {
            // The width is cut to 65 percent, so 200 px becomes 130 px. The height is one pixel
            // more than the factory's input height.
            Dimension size = super.getPreferredSize();

            // scale width down to fraction
            size.width = size.width * 65 / 100;

            // keep height commensurate with rhs operatorbox
            size.height = getFactory().getInputSize().height + 1;
            return size;
        }

        @Override
        public boolean validateValue()
        {
            // this method determines validity of field based on user input
            // validation, if this returns false, a
            // user will not be allowed to progress with a dialog completion
            // action
            String text = getText();
            // When the left side is a source attribute, the constant must also pass that
            // attribute's `validateConstant`. Otherwise any non-empty text is accepted.
            SourceAttribute attrDef = getSelectedSourceAttr();
            return text != null && !text.isEmpty() &&
                (attrDef == null || attrDef != null && attrDef.validateConstant( text ));
        }

        private class ValidationListener implements FocusListener
        {
            @Override
            public void focusGained( @SuppressWarnings( "unused" ) FocusEvent e )
            {
                // do nothing
            }

            @Override
            public void focusLost( FocusEvent e )
            {
                // An invalid value keeps focus in the field and beeps.
                if( !validateValue() )
                {
                    Toolkit.getDefaultToolkit().beep();
                    e.getComponent().requestFocusInWindow();
                }
            }
        }
    }
    
    /**
     * Reuses the constant field's look and focus check but accepts any non-empty text, without
     * consulting the left-hand attribute.
     */
    protected class PatternField extends ConstantField
    {
        protected PatternField()
        {
            super();
        }

        @Override
        public boolean validateValue()
        {
            // any non empty pattern is sufficiently valid
            String text = getText();
            return text != null && !text.isEmpty();
        }
    }    

    /**
     * Marks right-hand fields that `EnterActionFinal` validates before completing.
     */
    protected interface HasValidateValue
    {
        public boolean validateValue();
    }

    /**
     * Moves focus from the left type combo to the attribute combo for the selected type, if that
     * control is enabled and visible.
     */
    private class EnterActionLhsType extends AbstractAction
    {
        @Override
        public void actionPerformed( @SuppressWarnings( "unused" ) ActionEvent e )
        {
            JComponent next;
            OperandType type = getOperandType( m_lhsType, OperandType.SOURCE );
            if( type == OperandType.SOURCE )
            {
                // Looks up by group display name. The result is null when the selection is a basic
                // label not held in the source map.
                next = m_lhsSourceAttrNames.get( m_lhsType.getSelectedItem() );
            }
            else
            {
                next = m_lhsTargetAttrNames;
            }
            if( next != null && next.isEnabled() && next.isVisible() )
            {
                next.requestFocusInWindow();
            }
        }
    }

    private class EnterActionLhsAttr extends AbstractAction
    {
        @Override
        public void actionPerformed( @SuppressWarnings( "unused" ) ActionEvent e )
        {
            // Focus moves to the operator only when it is enabled and visible; otherwise Enter has
            // no effect.
            if( m_operator.isEnabled() && m_operator.isVisible() )
            {
                m_operator.requestFocusInWindow();
            }
        }
    }

    private class EnterActionOperator extends AbstractAction
    {
        @Override
        public void actionPerformed( @SuppressWarnings( "unused" ) ActionEvent e )
        {
            JComponent next;
            // `NOT_NULL` has no right operand, so Enter on the operator completes the edit at
            // once.
            switch( getOperator() )
            {
                case NOT_NULL:
                    fireCompletedEvent();
                    return;
                case PARTIAL_MATCH:
                    next = m_rhsPattern;
                    break;
                default:
                    next = m_rhsType;
                    break;
            }

            if( next.isEnabled() && next.isVisible() )
            {
                next.requestFocusInWindow();
            }
        }
    }

    private class EnterActionRhsType extends AbstractAction
    {
        @Override
        public void actionPerformed( @SuppressWarnings( "unused" ) ActionEvent e )
        {
            JComponent next;
            // Here an unmapped selection defaults to SOURCE. The map lookup then returns null, and
            // focus does not move.
            OperandType rhsType = getOperandType( m_rhsType, OperandType.SOURCE );
            if( rhsType == OperandType.SOURCE )
            {
                next = m_rhsSourceAttrNames.get( m_rhsType.getSelectedItem() );
            }
            else if( rhsType == OperandType.TARGET )
            {
                next = m_rhsTargetAttrNames;
            }
            else
            {
                next = m_rhsConstant;
            }
            if( next != null && next.isEnabled() && next.isVisible() )
            {
                next.requestFocusInWindow();
            }
        }
    }

    private class EnterActionFinal extends AbstractAction
    {
        @Override
        public void actionPerformed( ActionEvent e )
        {
            // if source is text field (like constant or pattern), then use that
            // for validation
            if( e.getSource() instanceof HasValidateValue )
            {
                // Only the constant and pattern fields implement `HasValidateValue`. Enter from an
                // attribute combo completes without any check.
                if( !((HasValidateValue)e.getSource()).validateValue() )
                {
                    Toolkit.getDefaultToolkit().beep();
                    ((Component)e.getSource()).requestFocusInWindow();
                    return;
                }
            }
            fireCompletedEvent();
        }
    }

    private class EscAction extends AbstractAction
    {
        @Override
        public void actionPerformed( @SuppressWarnings( "unused" ) ActionEvent e )
        {
            // Esc cancels from any control, without validation.
            fireCanceledEvent();
        }
    }

    /**
     * Fixed pixel width for every attribute name combo.
     */
    private static final int ATTR_BOX_PREFERRED_WIDTH = 145;
    private static final int TEXT_FIELD_WIDTH = 9;
    /**
     * Input map keys. Each component's action map binds them to the Enter action it was given and
     * to the shared Esc action.
     */
    private static final String ENTER_COMPLETE = "enter_complete"; //$NON-NLS-1$
    private static final String ESC_CANCEL = "esc_cancel"; //$NON-NLS-1$
    /**
     * Target attribute used on the left when `edit` receives no usable expression.
     */
    private static final String MAP_ATTR_DEFAULT = "mobile"; //$NON-NLS-1$
    private static final String RHS_FULL = "rhs_full"; //$NON-NLS-1$
    private static final String RHS_PATTERN = "rhs_pattern"; //$NON-NLS-1$
    private static final String RHS_BLANK = "rhs_blank"; //$NON-NLS-1$
    /**
     * Operators offered in the operator combo, in display order.
     */
    private static final Collection<? extends Operator> SUPPORTED_OPERATORS =
        CollectionUtil.finalCollection( Operator.EQUAL, Operator.LESS_THAN,
            Operator.LESS_THAN_OR_EQUAL, Operator.GREATER_THAN, Operator.GREATER_THAN_OR_EQUAL,
            Operator.PARTIAL_MATCH, Operator.NOT_NULL );
    // empty set
    private static final Collection<? extends String> EXCLUDE_SOURCE_ATTR_GROUPS =
        CollectionUtil.finalHashSet( new String[0] );
}

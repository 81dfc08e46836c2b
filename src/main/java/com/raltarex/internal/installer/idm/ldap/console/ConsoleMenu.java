package com.raltarex.internal.installer.idm.ldap.console;

import com.raltarex.common.i18n.LocalizationHelper;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;

import internal.atlaslite.jcce.interfaces.base.HasLoggableName;
import internal.atlaslite.jcce.util.NumberUtil;

import java.io.BufferedReader;
import java.io.Console;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.ResourceBundle;

/**
 * <p>
 * Class to facilitate parsing and consistent generation of console menus.
 * </p>
 */
@SuppressWarnings("unused")
class ConsoleMenu implements HasLoggableName
{
	/**
	 * <p>
	 * Specifies the default console width. Users can register their own width using
	 * {@link #setConsoleWidth(int)}.
	 * </p>
	 */
	public static final int DEFAULT_CONSOLE_WIDTH = 80;

	/**
	 * <p>
	 * Flag that specifies that an OK item should be (implicitly) added to a menu and run when it is selected. This is a
	 * "convenience" flag for a menu item that invokes a {@link DefaultItemHandler} handler with a {@link Result#OK}
	 * result, frequently used to indicate that the changes made on the prior menu items should be used (are good/
	 * decent/ok...).
	 * </p>
	 */
	public static final int OK_ITEM = 1;

	/**
	 * <p>
	 * Flag that specifies that a Cancel item should be (implicitly) added to a menu and run when it is selected. This
	 * is a "convenience" flag for a menu item that invokes a {@link DefaultItemHandler} handler with a
	 * {@link Result#CANCEL} result, frequently used to indicate that the changes made on the prior menu items should be
	 * rejected (cancelled).
	 * </p>
	 */
	public static final int CANCEL_ITEM = 2;

	/**
	 * <p>
	 * Makes the Cancel item the default selection when this menu runs; without it the OK item is the default.
	 * </p>
	 */
	public static final int CANCEL_DEFAULT = 4;

	/**
	 * <p>
	 * When added to the flags, indicates that a rule is to be displayed for the top of the menu. If this is not
	 * specified the menu will not display a line under the menu title.
	 * </p>
	 */
	public static final int HEADER_RULE = 8;

	/**
	 * Default menu flags.
	 */
	public static final int DEFAULT_FLAGS = OK_ITEM | CANCEL_ITEM | HEADER_RULE;

	/**
	 * <p>
	 * String representation of the two-space indentation menu items get.
	 * </p>
	 */
	private static final String ITEM_INDENT = "  ";

	/**
	 * <p>
	 * Skip index for wrapping fixed items.
	 * </p>
	 */
	private static final int FIXED_ITEM_INDEX_MULTIPLIER = 11;

	/**
	 * <p>
	 * Starting point for fixed menu indices.
	 * </p>
	 */
	private static final int MIN_FIXED_INDEX = 22;

	/**
	 * <p>
	 * The maximum index we'll wrap fixed menu items from. This is sufficient to wrap two indices: 77 -> 88.
	 * </p>
	 */
	private static final int MAX_FIXED_INDEX = 77;

	/**
	 * <p>
	 * Fixed menu index for the cancel item.
	 * </p>
	 */
	private static final int CANCEL_INDEX = MAX_FIXED_INDEX + FIXED_ITEM_INDEX_MULTIPLIER;

	/**
	 * <p>
	 * Fixed menu index for the OK item.
	 * </p>
	 */
	private static final int OK_INDEX = CANCEL_INDEX + FIXED_ITEM_INDEX_MULTIPLIER;

	/**
	 * Current default console width for menu headers
	 */
	private static int g_consoleWidth;

	/**
	 * Reader shared by every prompt of the console that reads System.in, and the stream it wraps.
	 */
	private static BufferedReader g_stdinReader;
	private static InputStream g_stdin;

	/**
	 * Runs before any menu exists, so g_headerLine is never null when header() draws it.
	 */
	static
	{
		// Set up the default console width
		setConsoleWidth(DEFAULT_CONSOLE_WIDTH);
	}

	/**
	 * <p>
	 * String containing the title of the menu.
	 * </p>
	 */
	private final String m_title;

	/**
	 * <p>
	 * String inserted between the prompt for data entry and the user's input.
	 * </p>
	 */
	private final String m_promptSeparator;

	/**
	 * <p>
	 * String inserted between the number of a menu item and its label.
	 * </p>
	 */
	private final String m_numberSeparator;

	/**
	 * String containing the prompt for data entry. If this is <code>null</code>, the default prompt this machine was
	 * constructed with will be used.
	 */
	private String m_prompt;

	/**
	 * The menu instance's bundle.
	 */
	private final ResourceBundle m_resourceBundle;

	/**
	 * <p>
	 * The items in the menu.
	 * </p>
	 */
	private final List<ItemCarrier> m_items;

	private boolean m_addedFixed = false;

	private MenuItem m_okItem;

	private MenuItem m_cancelItem;

	private final boolean m_headerRule;

	/**
	 * Set from the static block above. It must stay without an initializer: static initializers
	 * run in textual order, so one here would overwrite the rule line set by that block.
	 */
	private static String g_headerLine;

	enum Result
	{
		OK,
		CANCEL
	}

	/**
	 * <p>
	 * Gets the current width of the console this machine will display menus on.
	 * </p>
	 *
	 * @return console width the menu is to attempt to center header text on.
	 */
	public static int getConsoleWidth()
	{
		return g_consoleWidth;
	}

	/**
	 * <p>
	 * Sets the width of the console. This is to set the position of menu headers.
	 * </p>
	 *
	 * @param width new width to use for menus. Ignored if not greater than 0 (zero).
	 */
	@SuppressWarnings("WeakerAccess")
	public static void setConsoleWidth(int width)
	{
		// Width and rule line are static, so a change applies to every menu. Widths of 0 or less
		// keep the previous values.
		if (width > 0)
		{
			g_consoleWidth = width;

			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < width; i++)
				sb.append('=');

			g_headerLine = sb.toString();
		}
	}

	/**
	 * <p>
	 * Constructor to generate a menu with the specified title, no prompt and the default flags.
	 * </p>
	 *
	 * @param bundle ResourceBundle for localized strings
	 */
	ConsoleMenu(String title, ResourceBundle bundle)
	{
		this(title, null, bundle);
	}

	/**
	 * <p>
	 * Constructor to generate a menu with the specified title and prompt, with the default value for
	 * <code>flags</code>.
	 * </p>
	 *
	 * @param bundle ResourceBundle for localized strings
	 */
	ConsoleMenu(String title, String prompt, ResourceBundle bundle)
	{
		this(title, prompt, DEFAULT_FLAGS, bundle);
	}

	/**
	 * <p>
	 * Constructor to generate a menu with the specified title, prompt and flags.
	 * </p>
	 *
	 * @param title        string indicating the title of this menu
	 * @param prompt       {@link MessageFormat} pattern for the prompt that will be shown to the user. will
	 *                     be passed the <i>default menu item number</i>
	 * @param flags        flags guiding the behavior of this menu. see {@link #OK_ITEM}, {@link #CANCEL_ITEM}
	 * @param bundle       ResourceBundle for localized strings
	 */
	ConsoleMenu(String title, String prompt, int flags, ResourceBundle bundle)
	{
		this.m_resourceBundle = bundle;
		this.m_title = title;
		this.m_promptSeparator = " "
				+ LocalizationHelper.getString(getResourceBundle(), LdapConfigxRsrc.MENU_PROMPT_SEPARATOR)
				+ " ";
		this.m_numberSeparator = LocalizationHelper.getString(getResourceBundle(), LdapConfigxRsrc.MENU_NUMBER_SEPARATOR)
				+ " ";
		setPrompt(prompt);

		this.m_items = new ArrayList<>();
		// OK is the default unless CANCEL_DEFAULT is set. Neither item goes into m_items; runMenu
		// appends them on every pass.
		if ((flags & OK_ITEM) != 0)
			addOkItem(null, ((flags & CANCEL_DEFAULT) == 0));
		if ((flags & CANCEL_ITEM) != 0)
			addCancelItem(null, ((flags & CANCEL_DEFAULT) != 0));

		this.m_headerRule = ((flags & HEADER_RULE) != 0);
	}

	/**
	 * <p>
	 * Gets the title for this menu.
	 * </p>
	 *
	 * @return a <code>String</code> containing the title that will be shown during the {@link #header()} method call.
	 *         May be <code>null</code> if no title is specified.
	 */
	public String getTitle()
	{
		return this.m_title;
	}

	/**
	 * <p>
	 * Gets the string that will be shown to prompt the user for entry with the index of the default item.
	 * </p>
	 *
	 * @return the string used to prompt the user for entry.
	 */
	public String getPrompt()
	{
		return this.m_prompt;
	}

	/**
	 * <p>
	 * Gets the string that is inserted between the {@link #getPrompt() prompt for input} and the user input.
	 * </p>
	 *
	 * @return string to use between what the user should enter and what to prompt them to enter.
	 */
	public String getPromptSeparator()
	{
		return this.m_promptSeparator;
	}

	/**
	 * <p>
	 * Gets the string that is inserted between the index of the {@link MenuItem} and the {@link MenuItem#getLabel()
	 * label} of the {@link MenuItem}.
	 * </p>
	 *
	 * @return string to use between the index of the item and the label of the {@link MenuItem}.
	 */
	public String getNumberSeparator()
	{
		return this.m_numberSeparator;
	}

	/**
	 * <p>
	 * Sets the string that will be shown to prompt the user for entry. If none is given, a {@link MessageFormat
	 * formatting expression} will be set that indicates the formatter will be given the default item number.
	 * </p>
	 *
	 * @param prompt prompt string to user. if <code>null</code> the default prompt will be used.
	 */
	public void setPrompt(String prompt)
	{
		// With no prompt, the localized SELECTION text is formatted with the literal "{0}". The
		// result is itself a pattern that buildPrompt fills with the default number.
		this.m_prompt = prompt != null
				? prompt
				: LocalizationHelper.getFormattedString(getResourceBundle(), LdapConfigxRsrc.SELECTION, "{0}");
	}

	/**
	 * Gets the resource bundle to use for localized strings in the menu instance.
	 * @return The resource bundle to use for localized strings in the menu instance.
	 */
	public ResourceBundle getResourceBundle()
	{
		return m_resourceBundle;
	}

	/**
	 * <p>
	 * Adds an item to the menu.
	 * </p>
	 *
	 * @param item item to add to the menu.
	 */
	public void addItem(MenuItem item)
	{
		addItemInternal(new ItemCarrier(item));
	}

	public void addFixedItem(MenuItem item)
	{
		addItemInternal(new ItemCarrier(item, true));
	}

	/**
	 * <p>
	 * Adds an item to the menu. If an equal item is already in the menu it will be <i>replaced</i> with this
	 * instance; otherwise it will be added to the end of the overall menu. Non-fixed items must be added before any
	 * fixed items.
	 * </p>
	 *
	 * @param item item to add to the menu.
	 */
	private void addItemInternal(ItemCarrier item)
	{
		for (ListIterator<ItemCarrier> it = this.m_items.listIterator(); it.hasNext(); )
		{
			if (it.next().getDelegate().equals(item.getDelegate()))
			{
				it.set(item);
				return;
			}
		}

		// Check to see if we're adding a "normal" item after adding fixed items
		if (!item.isFixed() && m_addedFixed)
			throw new IllegalStateException("Must add non-fixed items before any fixed items");

		// runMenu counts fixed items only at the end of the list, which is why non-fixed items may
		// not follow them.
		this.m_items.add(item);
		this.m_addedFixed = (m_addedFixed || item.isFixed());
	}

	public void addBlankItem()
	{
		addItem(new BlankLine());
	}

	/**
	 * <p>
	 * Removes an item from the menu.
	 * </p>
	 *
	 * @param item instance to remove from the menu.
	 *
	 * @return boolean indicating if the item was removed successfully. <code>false</code> means the menu didn't contain
	 * the item.
	 */
	public boolean removeItem(MenuItem item)
	{
		for (ListIterator<ItemCarrier> it = this.m_items.listIterator(); it.hasNext(); )
		{
			if (it.next().getDelegate().equals(item))
			{
				it.remove();
				return true;
			}
		}

		return false;
	}

	/**
	 * <p>
	 * Clears <i>all</i> items from the menu.
	 * </p>
	 */
	public void removeAllItems()
	{
		this.m_items.clear();
		// Resetting the flag lets a rebuilt menu add non-fixed items again.
		m_addedFixed = false;
	}

	/**
	 * <p>
	 * Gets the item in the menu at the 0-based index provided.
	 * </p>
	 *
	 * @param index 0-based index of the item to look up.
	 *
	 * @return the {@link MenuItem} instance if index is valid; <code>null</code> otherwise.
	 *
	 * @see java.util.List#get(int)
	 */
	public MenuItem getItemAt(int index)
	{
		if (index >= 0 && index < this.m_items.size())
			return this.m_items.get(index);

		return null;
	}

	/**
	 * <p>
	 * Convenience method for generating the Ok item on the menu. The item is shown at the end of the menu when it
	 * runs.
	 * </p>
	 *
	 * @param label label to place on the menu item. If <tt>null</tt>, the default label {@link LdapConfigxRsrc#OK OK}
	 *              will be used.
	 * @param isDefault indicates if this item should be marked as the default selection on the menu.
	 *
	 * @return the new OK {@link MenuItem}
	 */
	public final MenuItem addOkItem(String label, boolean isDefault)
	{
		this.m_okItem = new OkMenuItem(label, isDefault);
		return getOkItem();
	}

	/**
	 * <p>
	 * Convenience method for generating the Cancel item on the menu. The item is shown at the end of the menu when it
	 * runs.
	 * </p>
	 *
	 * @param label label to place on the menu item. If <tt>null</tt>, the default label
	 *              {@link LdapConfigxRsrc#CANCEL Cancel} will be used.
	 * @param isDefault indicates if this item should be marked as the default selection on the menu.
	 *
	 * @return the new Cancel {@link MenuItem}
	 */
	public final MenuItem addCancelItem(String label, boolean isDefault)
	{
		this.m_cancelItem = new CancelMenuItem(label, isDefault);
		return getCancelItem();
	}

	public final MenuItem getOkItem()
	{
		return this.m_okItem;
	}

	public final MenuItem getCancelItem()
	{
		return this.m_cancelItem;
	}

	
	protected Collection<ItemCarrier> getItems()
	{
		return this.m_items;
	}

	/**
	 * <p>
	 * Convenience factory method to construct menu items to be handled or added to the menu.
	 * </p>
	 * <p>
	 * The menu item will not be set up initially as the default selection for this menu.
	 * </p>
	 *
	 * @param label the label for the item to generate.
	 *
	 * @return a new {@link MenuItem} instance with the indicated <code>label</code>.
	 *
	 * @see #constructItem(String, boolean)
	 */
	public MenuItem constructItem(String label)
	{
		return constructItem(label, false);
	}

	/**
	 * <p>
	 * Convenience factory method to construct menu items to be handled or added to the menu.
	 * </p>
	 *
	 * @param label       the label for the item to generate.
	 * @param isDefault   flag that indicates whether the constructed item should be the default selection on the menu.
	 *                    If several items are marked as default, the first one is used.
	 *
	 * @return a new {@link MenuItem} instance with the indicated <code>label</code>.
	 */
	public MenuItem constructItem(String label, boolean isDefault)
	{
		return constructItem(label, isDefault, null);
	}

	/**
	 * <p>
	 * Convenience factory method to construct menu items to be handled or added to the menu. In addition to the label to
	 * use and the default setting for the item, this factory method facilitates setting up an
	 * {@link ItemSelectedHandler} during construction.
	 * </p>
	 *
	 * @param label       the label for the item to generate.
	 * @param isDefault   flag that indicates whether the constructed item should be the default selection on the menu.
	 *                    If several items are marked as default, the first one is used.
	 * @param handler     instance to use to process the item when it is selected on the menu. May also be specified
	 *                    using {@link MenuItem#addHandler(ItemSelectedHandler)}.
	 *
	 * @return a new {@link MenuItem} instance set up as specified.
	 */
	public MenuItem constructItem(String label, boolean isDefault, ItemSelectedHandler handler)
	{
		return new MenuItemImpl(label, isDefault, handler);
	}

	/**
	 * Shows the menu, reads one number and runs the chosen item's handlers, looping until a
	 * handler returns a result. Items are re-read on each pass, so handlers may replace them.
	 */
	public Result runMenu()
	{
		List<ItemCarrier> menuItems = new ArrayList<>();
		List<ItemCarrier> activeItems = new ArrayList<>();

		// Run the menu until something tells us to stop
		while (true)
		{
			// The working copy gets Cancel and OK appended on every pass, so they never build up
			// in m_items and they survive removeAllItems.
			menuItems.clear();
			activeItems.clear();
			menuItems.addAll(getItems());

			// Count the fixed items at the end of the list
			int totalFixed = 0;
			ListIterator<ItemCarrier> it = menuItems.listIterator(menuItems.size());
			while (it.hasPrevious())
			{
				// stop at the first item from the end that isn't fixed
				if (!it.previous().isFixed())
					break;

				totalFixed++;
			}

			// maxItems ends as the highest number shown: 99 with OK, 88 with Cancel but no OK, 77
			// with only other fixed items, and otherwise the count of visible items capped at 22.
			// It drives both number alignment and the mapping of typed fixed numbers.
			int maxItems = 0;
			// Fixed items are numbered in steps of FIXED_ITEM_INDEX_MULTIPLIER up to the highest fixed index

			if (totalFixed > 0)
				maxItems = MAX_FIXED_INDEX;

			if (getCancelItem() != null)
			{
				// Must add a "virtual" item
				menuItems.add(new ItemCarrier(getCancelItem(), true));

				maxItems = CANCEL_INDEX;
				totalFixed++;
			}

			// Without Cancel, a blank fixed slot is added in its place, so OK still lands on 99
			// and the slot at 88 prints nothing.
			if (getOkItem() != null)
			{
				if (getCancelItem() == null)
				{
					// When the Cancel item isn't present, put an empty item in its place in the menu
					menuItems.add(new ItemCarrier(new BlankLine(), true));
					totalFixed++;
				}

				menuItems.add(new ItemCarrier(getOkItem(), true));
				maxItems = OK_INDEX;
				totalFixed++;
			}

			// Build up the list of active items
			int activeFixed = 0;
			for (ItemCarrier item : menuItems)
			{
				// Ignore items that are set to be invisible
				if (item.isVisible())
				{
					// Only matters when no fixed items exist; otherwise maxItems already exceeds
					// MIN_FIXED_INDEX.
					if (maxItems < MIN_FIXED_INDEX)
						maxItems++;

					if (item.isFixed())
						activeFixed++;

					activeItems.add(item);
				}
			}

			// OK, header first...
			header();

			// Ordinary items are numbered from 1, and fixed ones from fixedIndex upward in steps
			// of 11, ending at maxItems. For Select, Up and Cancel, maxItems is 88 and fixedIndex
			// is 88 - 2 * 11 = 66, so they show as 66, 77 and 88. With OK and Cancel present,
			// fixed numbers stay at or above MIN_FIXED_INDEX for up to eight fixed entries.
			int index = 1;
			int defaultItemIndex = -1;

			// step back from the highest value to get the current to display as an index
			int fixedIndex = maxItems - ((activeFixed - 1)
					* FIXED_ITEM_INDEX_MULTIPLIER);

			String line;
			// and now...to display it all
			for (ItemCarrier item : menuItems)
			{
				// Ignore items that are set to be invisible
				if (item.isVisible())
				{
					line = null;

					// Check for fixed first; then, for items with an empty label (we don't add them as numeric items)
					if (item.isFixed())
					{
						// If this is a "dividing line"...don't display it but save the index
						if (!item.getLabel().isEmpty())
							line = buildItemLine(fixedIndex, item, maxItems);
						else
							line = null;

						// Advances even for a blank fixed slot, so later fixed numbers keep their
						// place.
						fixedIndex += FIXED_ITEM_INDEX_MULTIPLIER;
					}
					else
						// If this is a "dividing line"...display an empty line but still count the index
						line = (item.getLabel().isEmpty() ? ""
								: buildItemLine(index, item, maxItems));

					// If the line is null we don't want to display it
					if (line != null)
						System.out.println(line);

					// fixedIndex has already moved past this fixed item, hence the step back. The
					// first visible default wins.
					if (defaultItemIndex < 0 && item.isDefault())
						defaultItemIndex = (!item.isFixed() ? index
								: (fixedIndex - FIXED_ITEM_INDEX_MULTIPLIER));

					// Counts every visible item, fixed ones included, so an ordinary number equals
					// its position in activeItems.
					index++;
				}
			}

			// just in case the user hasn't defined any default...
			if (defaultItemIndex <= 0)
				defaultItemIndex = 1;

			// and now the prompt...

			// Add an empty line for separation
			System.out.println();
			// getInput substitutes the default as a number, so a fixed default such as 88 goes
			// through the same mapping as typed input.
			System.out.print(buildPrompt(defaultItemIndex));
			// we don't validate it here...we own this class and therefore know what it will do
			String input = getInput(defaultItemIndex);

			// pull out the user's input (rather than the default) or default
			int selection;
			if (input != null && !input.isEmpty())
			{
				// With 20 active items and maxItems 88, input 77 maps below to 20 - (88 - 77) / 11
				// = 19, the second-to-last item. Other numbers are used as positions; anything
				// outside 1..activeItems.size() selects nothing and the menu is shown again.
				selection = NumberUtil.parseInt(input, -1);

				// If there are fixed items, do processing on the entered item based on its index type
				if (totalFixed > 0 && (selection % FIXED_ITEM_INDEX_MULTIPLIER == 0)
						&& selection >= MIN_FIXED_INDEX && selection <= maxItems)
				{
					// Fixed selections are relative to the end of the active items, so we have to adjust relative
					// to the end of the items to come up with the correct value
					selection = activeItems.size() - ((maxItems - selection) / FIXED_ITEM_INDEX_MULTIPLIER);
				}
			}
			else
				selection = defaultItemIndex;

			// If it isn't valid it isn't--nothing gets done
			if (selection > 0 && selection <= activeItems.size())
			{
				// Get the "real" item; then invoke each handler
				ItemCarrier item = activeItems.get(selection - 1);

				// Every handler runs and the last non-null result wins. Handlers receive the
				// wrapped item, not the ItemCarrier.
				Result result = null;
				Result temp;
				for (ItemSelectedHandler handler : item.getHandlers())
				{
					temp = handler.onItemSelected(item.getDelegate());
					if (temp != null)
						result = temp;
				}

				// If any handler returned a result, exit the menu with it
				//noinspection ConstantConditions
				if (result != null)
					return result;

				// OK, no one exited the menu so call back to see if a handler wants to rebuild the menu
				rebuild();
			}
		}
	}

	/**
	 * <p>
	 * This is a callback method that allows derived menus to react after an {@link ItemSelectedHandler} has been
	 * executed without exiting the menu. This gives subclasses the ability to change menu values based on handler
	 * selections before the menu is shown again.
	 * </p>
	 */
	public void rebuild()
	{
		// NOP...
	}

	/**
	 * <p>
	 * Pure and simple method to display a title for a menu. This will make sure a newline is added to the
	 * <code>stdout</code> regardless of if a title has been set.
	 * </p>
	 * <p>
	 * Most important...this method may be overridden to allow users to display any arbitrary data prior to a menu.
	 * </p>
	 */
	protected void header()
	{
		System.out.println();
		// The rule above the title is drawn whenever HEADER_RULE is set; the rule below it only
		// when a title exists.
		if (this.m_headerRule)
			System.out.println(g_headerLine);

		if (getTitle() != null)
		{
			// Width 80 and a 20-character title give 30 leading spaces. A title at least as wide
			// as the console gets none.
			int center = (getConsoleWidth() - getTitle().length()) / 2;
			if (center > 0)
			{
				StringBuilder sb = new StringBuilder();
				while (center-- > 0)
					sb.append(' ');

				System.out.print(sb.toString());
			}

			System.out.println(getTitle());
			if (this.m_headerRule)
				System.out.println(g_headerLine);
		}

		System.out.println();
	}

	/**
	 * <p>
	 * Builds the prompt where the user enters the selection they wish to choose.
	 * </p>
	 *
	 * @param defaultItemIndex the index of the menu item that will be selected if the user enters nothing.
	 *
	 * @return string containing the prompt to show on the screen.
	 *
	 * @see #getPrompt()
	 */
	protected String buildPrompt(int defaultItemIndex)
	{
		// Custom prompts also pass through MessageFormat, so a literal single quote in one must be
		// doubled.
		return MessageFormat.format(getPrompt(), defaultItemIndex) + getPromptSeparator();
	}

	/**
	 * <p>
	 * Builds the string the <code>item</code> will be displayed as;
	 * </p>
	 *
	 * @param index   index of the menu item
	 * @param item    item that is to be displayed
	 * @param maxItems count of the last index in the menu - this is primarily meant to let us format our indices
	 *                 and ensure they line up since we're only allowing one space for formatting to the left of
	 *                 a 1-digit item number
	 *
	 * @return string containing the one-line format of the item.
	 */
	protected String buildItemLine(int index, MenuItem item, int maxItems)
	{
		StringBuilder sb = new StringBuilder();
		sb.append(ITEM_INDENT);

		// Pads single-digit numbers when any number has two digits, so the labels line up ("   5"
		// beside "  66"). Fixed numbers top out at 99, so two columns suffice.
		if (index < 10 && maxItems > 9)
			sb.append(' ');

		sb.append(Integer.toString(index));

		sb.append(getNumberSeparator());
		sb.append(item.getLabel());

		return sb.toString();
	}

	/**
	 * <p>
	 * Gets the input (the line) from the console.
	 * </p>
	 *
	 * @param defaultSelection default to use if the user doesn't provide a value for the prompt.
	 *
	 * @return the string the user entered, or the default selection if nothing was entered.
	 */
	protected static String getInput(int defaultSelection)
	{
		// System.console() is null when input or output is redirected; System.in is then read
		// directly.
		Console console = System.console();

		String result = null;
		BufferedReader bfr;

		if (console != null)
			result = console.readLine();
		else
		{
			bfr = null;
			try
			{
				//noinspection IOResourceOpenedButNotSafelyClosed
				bfr = getStdinReader();
				// One reader wraps System.in for every call, so lines it has read ahead are kept,
				// and it is never closed, so System.in stays open.
				result = bfr.readLine();
			}
			catch (IOException e)
			{
				// Fall back to the default selection
				result = null;
			}
		}

		// End of input, an I/O error or an empty line all yield the default number as text, so the
		// result is never null or empty.
		return (result != null && !result.isEmpty() ? result : Integer.toString(defaultSelection));
	}

	/**
	 * Gets the reader over System.in that all console prompts share, made anew only when System.in
	 * has been replaced.
	 */
	static synchronized BufferedReader getStdinReader()
	{
		if (g_stdinReader == null || g_stdin != System.in)
		{
			g_stdin = System.in;
			g_stdinReader = new BufferedReader(new InputStreamReader(System.in));
		}
		return g_stdinReader;
	}

	/**
	 * Gets the default label for the specified result.
	 * @param result The result to return the default label for.
	 * @return The default label for the specified result.
	 */
	private String getDefaultLabel(Result result)
	{
		switch (result)
		{
			case OK:
				return LocalizationHelper.getString(this.getResourceBundle(), LdapConfigxRsrc.OK);

			case CANCEL:
				return LocalizationHelper.getString(this.getResourceBundle(), LdapConfigxRsrc.CANCEL);

			default:
				return "programming error";
		}
	}

	
	@Override
	public String getLoggableName()
	{
		return getTitle() != null && !getTitle().isEmpty() ? getTitle() : "Untitled menu";
	}

	
	@Override
	public String toString()
	{
		return getLoggableName();
	}

	/**
	 * <p>
	 * Handler that supplies the default behavior for a menu: it returns the result that was provided when the handler
	 * was constructed.
	 * </p>
	 */
	private static class DefaultItemHandler implements ItemSelectedHandler
	{
		private Result m_result;
		DefaultItemHandler(Result result)
		{
			this.m_result = result;
		}

		
		@Override
		public Result onItemSelected(MenuItem item)
		{
			return this.m_result;
		}
	}

	private abstract class DefaultActionMenuItem extends MenuItemImpl
	{
		protected DefaultActionMenuItem(Result result, String label, boolean isDefault)
		{
			super(label == null ? getDefaultLabel(result) : label, isDefault, new DefaultItemHandler(result));
		}
	}

	private class OkMenuItem extends DefaultActionMenuItem
	{
		OkMenuItem(String label, boolean isDefault)
		{
			super(Result.OK, label, isDefault);
		}
	}

	private class CancelMenuItem extends DefaultActionMenuItem
	{
		CancelMenuItem(String label, boolean isDefault)
		{
			super(Result.CANCEL, label, isDefault);
		}
	}

	/**
	 * Has an empty label. As an ordinary item it prints an empty line but still takes a number; as
	 * a fixed item it prints nothing but takes a slot. It has no handlers, so choosing its number
	 * just redisplays the menu.
	 */
	private static class BlankLine implements MenuItem
	{
		@Override
		public String getLabel()
		{
			return "";
		}

		@Override
		public boolean isDefault()
		{
			return false;
		}

		@Override
		public boolean isVisible()
		{
			return true;
		}

		@Override
		public void setVisible(boolean visible)
		{
		}

		@Override
		public Collection<? extends ItemSelectedHandler> getHandlers()
		{
			return Collections.emptyList();
		}

		@Override
		public void addHandler(ItemSelectedHandler handler)
		{
		}
	}

	/**
	 * <p>
	 * Internal class to help keep track of the type of items where they should be displayed.
	 * </p>
	 *
	 * @see ConsoleMenu#MIN_FIXED_INDEX
	 * @see ConsoleMenu#MAX_FIXED_INDEX
	 * @see ConsoleMenu#FIXED_ITEM_INDEX_MULTIPLIER
	 * @see ConsoleMenu#OK_INDEX
	 * @see ConsoleMenu#CANCEL_INDEX
	 */
	private static class ItemCarrier implements MenuItem
	{
		/**
		 * The fixed flag lives here rather than on the item, so the same MenuItem can be added as
		 * either kind. All MenuItem calls pass through to the delegate.
		 */
		private final MenuItem m_delegate;
		private final boolean m_fixed;

		ItemCarrier(MenuItem delegate)
		{
			this(delegate, false);
		}

		ItemCarrier(MenuItem delegate, boolean fixed)
		{
			this.m_delegate = delegate;

			this.m_fixed = fixed;
		}

		protected MenuItem getDelegate()
		{
			return this.m_delegate;
		}

		public boolean isFixed()
		{
			return this.m_fixed;
		}

		@Override
		public String getLabel()
		{
			return getDelegate().getLabel();
		}

		@Override
		public boolean isDefault()
		{
			return getDelegate().isDefault();
		}

		@Override
		public boolean isVisible()
		{
			return getDelegate().isVisible();
		}

		@Override
		public void setVisible(boolean visible)
		{
			getDelegate().setVisible(visible);
		}

		@Override
		public Collection<? extends ItemSelectedHandler> getHandlers()
		{
			return getDelegate().getHandlers();
		}

		@Override
		public void addHandler(ItemSelectedHandler handler)
		{
			getDelegate().addHandler(handler);
		}
	}
}

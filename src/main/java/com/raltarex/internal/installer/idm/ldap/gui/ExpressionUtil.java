/*
 * Holds the locale-dependent lookups used to build and edit expressions. It maps each Operator to
 * its localized display string and back, and maps comparison operators to their complements. It
 * also supplies the attribute names an expression may target and the request source attributes for
 * the locale. The constructor fills every table once from the resource supplier's locale and the
 * config, and the lookup methods only read them afterwards.
 */
package com.raltarex.internal.installer.idm.ldap.gui;

import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.ResourceSupplier;
import com.raltarex.internal.installer.idm.ldap.def.NaafMethodsDefinition;

import internal.atlaslite.jcce.expressions.select.Operator;
import internal.atlaslite.jcce.util.CollectionUtil;
import internal.atlaslite.jcce.util.StringUtil;
import internal.osp.oidp.configuration.expression.RequestSourceObjectAttrs;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

public class ExpressionUtil
{
	/**
	 * Comparison operators map to their complement, so LESS_THAN becomes GREATER_THAN_OR_EQUAL and
	 * GREATER_THAN becomes LESS_THAN_OR_EQUAL. AND, OR, NOT, EQUAL, PARTIAL_MATCH and NOT_NULL map
	 * to themselves.
	 */
	private static final Map<? extends Operator, ? extends Operator> INVERT_OPERATOR = CollectionUtil.finalHashMap(new Map.Entry [] {
		CollectionUtil.newEntry(Operator.AND, Operator.AND),
		CollectionUtil.newEntry(Operator.OR, Operator.OR),
		CollectionUtil.newEntry(Operator.NOT, Operator.NOT),
		CollectionUtil.newEntry(Operator.EQUAL, Operator.EQUAL),
		CollectionUtil.newEntry(Operator.LESS_THAN, Operator.GREATER_THAN_OR_EQUAL),
		CollectionUtil.newEntry(Operator.LESS_THAN_OR_EQUAL, Operator.GREATER_THAN),
		CollectionUtil.newEntry(Operator.GREATER_THAN, Operator.LESS_THAN_OR_EQUAL),
		CollectionUtil.newEntry(Operator.GREATER_THAN_OR_EQUAL, Operator.LESS_THAN),
		CollectionUtil.newEntry(Operator.PARTIAL_MATCH, Operator.PARTIAL_MATCH),
		CollectionUtil.newEntry(Operator.NOT_NULL, Operator.NOT_NULL)
	});

	/**
	 * Always added to the target attributes before the attributes tied to the configured methods.
	 */
	private static final Collection<? extends String> DEFAULT_TARGET_ATTRS = CollectionUtil.finalCollection(new String [] {"dn"});

	private final Map<Operator, String> m_operatorToString;

	private final Map<String, Operator> m_stringToOperator;

	/**
	 * The comparator ignores case, so "DN" from the config and the default "dn" collapse into one
	 * entry, and iteration follows sorted order.
	 */
	private final Collection<String> m_expressionTargetAttrs = new TreeSet<String>(StringUtil.CASE_IGNORE_COMPARATOR);

	private final RequestSourceObjectAttrs m_sourceAttrs;

	public ExpressionUtil(ResourceSupplier oResProvider, Config oConfig)
	{
		m_operatorToString = initOperatorToString(oResProvider);

		m_stringToOperator = initStringToOperator(m_operatorToString);

		m_expressionTargetAttrs.addAll(DEFAULT_TARGET_ATTRS);

		m_expressionTargetAttrs.addAll(NaafMethodsDefinition.getMethodAssociatedAttrs(oConfig));

		m_sourceAttrs = RequestSourceObjectAttrs.getInstance(oResProvider.getLocale());
	}

	private static Map<Operator, String> initOperatorToString(ResourceSupplier oResProvider)
	{
		Map<Operator, String> operatorToString = new HashMap<Operator, String>();

		// Builds one entry per Operator constant, each rendered in the resource supplier's locale.
		for (Operator op : Operator.values()) {
			operatorToString.put(op, op.getLocalizedString(oResProvider.getLocale()));
		}

		return operatorToString;
	}

	/**
	 * This is the reverse of the localized table. If two operators share the same localized text,
	 * whichever HashMap iterates last keeps that string.
	 */
	private static Map<String, Operator> initStringToOperator(Map<Operator, String> operatorToString)
	{
		Map<String, Operator> stringToOperator = new HashMap<String, Operator>();

		for (Map.Entry<Operator, String> entry : operatorToString.entrySet()) {
			stringToOperator.put(entry.getValue(), entry.getKey());
		}

		return stringToOperator;
	}

	/**
	 * Returns the internal set itself, so changes made by a caller show up in this instance.
	 */
	public Collection<String> getTargetAttrs()
	{
		return m_expressionTargetAttrs;
	}

	public RequestSourceObjectAttrs getSourceAttrs()
	{
		return m_sourceAttrs;
	}

	/**
	 * Will return null if unsupported operator (this shouldn't happen)
	 */
	public String operatorToString(Operator operator)
	{
		return m_operatorToString.get(operator);
	}

	/**
	 * Text that matches no localized operator string, such as text from another locale, yields
	 * defaultValue instead of null.
	 */
	public Operator stringToOperator(String opString, Operator defaultValue)
	{
		Operator result = m_stringToOperator.get(opString);

		return result != null ? result : defaultValue;
	}

	/**
	 * Returns null for any operator that has no entry in INVERT_OPERATOR.
	 */
	public Operator invertOperator(Operator operator)
	{
		return INVERT_OPERATOR.get(operator);
	}

}

/*
 * Defines an integer property whose stored value may be in a different unit from the displayed
 * one. A divisor or multiplier read from the element converts between the two, and the two
 * transform methods convert in opposite directions. Validation checks the stored value against an
 * inclusive min/max range and reports the bounds in the displayed unit.
 */
package com.raltarex.internal.installer.idm.ldap.def;

import com.raltarex.internal.installer.idm.ldap.Config;
import com.raltarex.internal.installer.idm.ldap.LdapConfigxRsrc;

import org.w3c.dom.Element;

public class IntegerDefinition extends ConfigPropertyDefinition
{
   protected static final String ATTR_MIN = "min";
   protected static final String ATTR_MAX = "max";
   private final int m_divisor;
   private final int m_multiplier;
   private final int m_minValue;
   private final int m_maxValue;

   IntegerDefinition(Element element, ConfigDefinitionFactory factory)
   {
      super(element, factory);
      m_divisor = getIntAttr(element, "divisor");
      m_multiplier = getIntAttr(element, "multiplier");
      // Absent bounds fall back to the full int range, so without min and max any parsable int
      // passes the range check.
      m_minValue = getIntAttr(element, ATTR_MIN, Integer.MIN_VALUE);
      m_maxValue = getIntAttr(element, ATTR_MAX, Integer.MAX_VALUE);
   }

   /**
    * Subclasses supply their own bounds and get no unit conversion, because divisor and multiplier
    * are both fixed at 1.
    */
   protected IntegerDefinition(Element element, ConfigDefinitionFactory factory, int min, int max)
   {
      super(element, factory);
      m_divisor = 1;
      m_multiplier = 1;
      m_minValue = min;
      m_maxValue = max;
   }
   
   /**
    * Defaults to 1 when the attribute is empty. Zero is rejected because transformFromConfig
    * divides by the divisor and transformToConfig divides by the multiplier.
    */
   private int getIntAttr(Element element, String attrName)
   {
      int result = 1;
      final String attrValue = element.getAttribute(attrName);
      if (!attrValue.isEmpty())
      {
         try
         {
            result = Integer.parseInt(attrValue);
            
            // This IllegalArgumentException is thrown inside the try, but the
            // NumberFormatException handler does not catch it, so it reaches the caller with its
            // own message.
            if (result == 0)
               throw new IllegalArgumentException(getDisplayName() + ": " + attrName + " attribute may not be 0");
         }
         catch (NumberFormatException e)
         {
            throw new IllegalArgumentException(getDisplayName() + ": " + attrName + " attribute must be an integer");
         }
      }
      
      return result;
   }
   
   private int getIntAttr(Element element, String attrName, int defaultValue)
   {
      int result = defaultValue;
      final String attrValue = element.getAttribute(attrName);
      if (!attrValue.isEmpty())
      {
         try
         {
            result = Integer.parseInt(attrValue);
         }
         catch (NumberFormatException e)
         {
            throw new IllegalArgumentException(getDisplayName() + ": " + attrName + " attribute must be an integer");
         }
      }
      
      return result;
   }
   
   protected int getDivisor()
   {
      return m_divisor;
   }
   
   protected int getMultiplier()
   {
      return m_multiplier;
   }
   
   protected int getMinValue()
   {
      return m_minValue;
   }
   
   protected int getMaxValue()
   {
      return m_maxValue;
   }
      
   protected boolean wantTransform()
   {
      return getDivisor() != 1 || getMultiplier() != 1;
   }
   
   @Override
   public Type getType()
   {
      return Type.INTEGER;
   }

   public String transformFromConfig(String value)
   {
      // The divisor takes precedence: when both are set, only the divisor is used. With divisor
      // 60, stored "125" becomes "2" because int division truncates. With multiplier 1000, stored
      // "3" becomes "3000". Non-numeric input is returned unchanged.
      if (value != null && !value.isEmpty() && wantTransform())
      {
         try
         {
            int intValue = Integer.parseInt(value);
   
            if (getDivisor() != 1)
               intValue /= getDivisor();
            else if (getMultiplier() != 1)
               intValue *= getMultiplier();
   
            value = Integer.toString(intValue);
         }
         catch (NumberFormatException e)
         {
            // We might be able to get here is there was an invalid value for the property.
            // In this case, just return what was passed in.
         }
      }
      return value;
   }

   public String transformToConfig(String value)
   {
      if (value != null && !value.isEmpty() && wantTransform())
      {
         try
         {
            int intValue = Integer.parseInt(value);
   
            // Reverses the conversion: with divisor 60, displayed "2" becomes "120", and with
            // multiplier 1000, "3000" becomes "3". multiplyExact throws ArithmeticException on int
            // overflow; it is caught, so the input comes back unchanged.
            if (getDivisor() != 1)
               intValue = Math.multiplyExact(intValue, getDivisor());
            else if (getMultiplier() != 1)
               intValue /= getMultiplier();
   
            value = Integer.toString(intValue);
         }
         catch (NumberFormatException | ArithmeticException e)
         {
            // We might be able to get here is there was an invalid value for the property.
            // In this case, just return what was passed in.
         }
      }
      return value;
   }

   @Override
   public void validateValue(Config config, String value) throws PropertyValueException
   {
      super.validateValue(config, value);

      if (value != null && !value.isEmpty())
      {
         final int intValue;
         try
         {
            intValue = Integer.parseInt(value);
         }
         catch (NumberFormatException nfe)
         {
            throw new PropertyValueException(this, LdapConfigxRsrc.INVALID_INTEGER_ERROR);
         }
   
         // The range is checked on the stored value, but the bounds in the message pass through
         // transformFromConfig, so with divisor 60 and max 3600 the user sees 60.
         if (intValue < getMinValue() || intValue > getMaxValue())
            throw new PropertyValueException(this, LdapConfigxRsrc.INVALID_INTEGER_RANGE_ERR,
                  transformFromConfig(Integer.toString(getMinValue())), transformFromConfig(Integer.toString(getMaxValue())));
      }
   }
}

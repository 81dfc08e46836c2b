package com.norberen.ism.accessmanager.oauth;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.norberen.ism.json.ObjectMapperFactory;

import internal.atlaslite.jcce.net.HttpException;
import internal.atlaslite.jcce.net.HttpExceptionFactory;
import internal.atlaslite.jcce.net.MediaType;
import internal.atlaslite.jcce.util.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;

/**
 * Thrown when an error occurs while processing a request.
 */
public final class OAuthException extends HttpException
{
   /**
    * Parses OAuth error bodies into OAuthException. Only the status code and the body's two fields
    * survive; the message passed in is not kept.
    */
   private static final HttpExceptionFactory<OAuthException> FACTORY = new HttpExceptionFactory<OAuthException>()
   {
      /**
       * {@inheritDoc}
       */
      @Override
      public OAuthException newException(int statusCode, String msg, InputStream errorContent, MediaType contentType, Charset contentEncoding) throws IOException
      {
         // The body is read as JSON in the charset the response declared. If it cannot be read or
         // parsed, no OAuthException is built. Missing fields leave the error or description null.
         OAuthErrorResponse response = ObjectMapperFactory.newReaderInstance(OAuthErrorResponse.class).readValue(new InputStreamReader(errorContent, contentEncoding));
         return new OAuthException(statusCode, response.getError(), response.getErrorDescription());
      }

      /**
       * @return the media types of error responses this factory can parse
       */
      public Collection<? extends MediaType> getSupportedMediaTypes()
      {
         // Only JSON is declared, matching newException, which parses every body as JSON.
         return Collections.singleton(MediaType.APPLICATION_JSON);
      }
   };

   /**
    * @return the factory creating this exception from an error response
    */
   public static HttpExceptionFactory<OAuthException> getFactory()
   {
      return FACTORY;
   }

   private final String m_error;
   private final String m_errorDescription;

   /**
    * Constructor
    *
    * @param statusCode        the http status code of the response
    * @param error             the error identifier
    * @param errorDescription  a human readable description of the error
    */
   private OAuthException(int statusCode, String error, String errorDescription)
   {
      // Only the status code reaches the superclass. The error identifier and description live
      // only in the fields below.
      super(statusCode);
      m_error = error;
      m_errorDescription = errorDescription;
   }

   /**
    * @return the error identifier
    */
   public String getError()
   {
      return m_error;
   }

   /**
    * @return  a human readable description of the error
    */
   public String getErrorDescription()
   {
      return m_errorDescription;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public StringBuilder buildString(StringBuilder sb, int iLevel)
   {
      // The error and description are appended one level deeper than the superclass output, so
      // they nest under it.
      sb = super.buildString(sb, iLevel);
      StringUtil.toString(sb, "Error", getError(), iLevel + 1);
      StringUtil.toString(sb, "Description", getErrorDescription(), iLevel + 1);
      return sb;
   }

   /**
    * The body of an error response
    */
   private static class OAuthErrorResponse
   {
      private String m_error;
      private String m_errorDescription;

      /**
       * @return the error identifier
       */
      @JsonProperty("error")
      public String getError()
      {
         return m_error;
      }

      /**
       * Sets the error identifier
       * @param error the error identifier
       */
      public void setError(String error)
      {
         m_error = error;
      }

      /**
       * @return a human readable description of the error
       */
      @JsonProperty("error_description")
      public String getErrorDescription()
      {
         return m_errorDescription;
      }

      /**
       * Sets the description of the error
       * @param errorDescription the description of the error
       */
      public void setErrorDescription(String errorDescription)
      {
         m_errorDescription = errorDescription;
      }
   }

}

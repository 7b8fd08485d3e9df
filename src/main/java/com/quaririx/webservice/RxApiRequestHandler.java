/*
 * Sends a contact-form email request: the form fields go into a JSON body posted to the contact
 * endpoint, and the outcome goes to the callback under the operation id send_email.
 */
package com.quaririx.webservice;

import android.content.Context;

import com.google.gson.JsonObject;

public class RxApiRequestHandler 
{
    public static void getEmailApi(Context context, final ServiceCallBack callBack, boolean showLoadingBar, String name, String telephone, String emailAddress, String subject, String description) {
        try {
            String url = "contactapi.php";

            JsonObject postObject = new JsonObject();

            postObject.addProperty("name", name);
            postObject.addProperty("telephone", telephone);
            postObject.addProperty("emailAddress", emailAddress);
            postObject.addProperty("subject", subject);
            postObject.addProperty("description", description);

            RXRequestHandler requestHandler = new RXRequestHandler();
            // Exceptions thrown while building or starting the request are printed and are not
            // passed to the callback.
            requestHandler.makeApiRequest(context, url, "send_email", callBack, postObject, null, showLoadingBar, "POST", null, null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }




}

// Stand-in for the XtremePush SDK's push message model (push service, not rebuilt). The app only
// receives it in MessageResponseListener and reads nothing from it.
package ie.imobile.extremepush.api.model

class Message

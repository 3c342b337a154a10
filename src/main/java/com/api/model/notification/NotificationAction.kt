package com.api.model.notification

/**
 * Defines the actions the notifications can have
 */
enum class NotificationAction {
    /**
     * when we define the notification action to be renew
     */
    RENEW,
    /**
     * when we define the notification action to be view
     */
    VIEW,
    /**
     * when we define the notification action to be purchase
     */
    PURCHASE,
    /**
     * when we define the notification action to be redeem
     */
    REDEEM,
    /**
     * when we define the notification action to be upgrade
     */
    UPGRADE,
    /**
     * when we define that there should be no action in this notification
     */
    NONE,
    /**
     * when we define the notification action to be a ticket
     */
    TICKET;
}

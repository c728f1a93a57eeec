/*
 * Plain mutable holder of the values ZendeskHelper turns into support custom fields, tags and
 * help-center category filters; every value starts empty.
 */
package com.velvetro.aspects.classes

class ZendeskConfig {
    var customFieldPushToken = ""
    var customFieldUserId = ""
    var customFieldInstallSource = ""
    var customFieldCohortDayOfYear = ""
    var customFieldCohortYear = ""
    var googlePlayServiceState = ""
    var osVer = ""
    var deviceModel = ""
    var categories = arrayListOf<Long>()
    var tags = arrayListOf<String>()
}

// Stand-in for React Native Firebase's ReactNativeFirebaseMessagingService: its sources come only
// inside the npm package @react-native-firebase/messaging and do not build here (they need the
// Gradle-generated io.invertase.firebase.BuildConfig). BNIFirebaseMessagingService extends it and
// calls its onNewToken, handleIntent and onMessageReceived, which firebase-messaging's
// FirebaseMessagingService provides; the JavaScript events that the library's service sends have
// no React Native host here.
package io.invertase.firebase.messaging

import com.google.firebase.messaging.FirebaseMessagingService

open class ReactNativeFirebaseMessagingService : FirebaseMessagingService()

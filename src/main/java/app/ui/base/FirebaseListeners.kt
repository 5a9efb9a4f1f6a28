package app.ui.base

// The subscription listeners BaseFragment names are the home screen's ones.
typealias FirebaseSuccessListener = app.home.TopicSubscribeListener
typealias FirebaseFailureListener = app.home.FirebaseFailureLogger

package app.databinding

// The notification detail fragment's binding is the HomeScreenBinding.
typealias NotificationDetailFragmentBinding = HomeScreenBinding

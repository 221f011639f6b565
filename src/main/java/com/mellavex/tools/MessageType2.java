package com.mellavex.tools;

public enum MessageType2
{
	Error,
	Warning,
	Information,
	BeepTypes,
	Question
}

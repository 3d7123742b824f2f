/*
 * Holds a phone number and returns it masked, with the characters at indices 4 to 7 replaced by
 * asterisks.
 */
package com.zenlevik.meow.event;

public class EditPhoneNumberEvent {
    private String phoneNumber;

    public EditPhoneNumberEvent(String phoneNumber){
        setPhoneNumber(phoneNumber);
    }

    public String getPhoneNumber() {
        String[] numbers = phoneNumber.split("");
        StringBuilder builder = new StringBuilder();
        for(int i = 0; i < numbers.length; i++){
            // Given one element per character, 13812345678 becomes 1381****678. A number of four
            // characters or fewer comes back unmasked, and a null number throws on split.
            if(i > 3 && i <= 7){
                numbers[i] = "*";
            }
            builder.append(numbers[i]);
        }
        return builder.toString();
    }

    public void setPhoneNumber(String phoneNumber){
        this.phoneNumber = phoneNumber;
    }
}
